/*
 * Plain holder of eleven String properties, read through getters and written through setters where
 * present, with no checks or conversion.
 */
package interfacedemo;

public class InterfaceParameVo {

	/**
	 * Every field starts as null, and a getter returns whatever was stored, including null or an
	 * empty string; beginDate and endDate are plain strings, so no date format is enforced.
	 */
	private String queryUserName, pwd, userName, idCardNo, bankCardNo, carNo, phone, beginDate, endDate, companyName, searchIds;

	public String getQueryUserName() {
		return queryUserName;
	}

	public void setQueryUserName(String queryUserName) {
		this.queryUserName = queryUserName;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public String getCarNo() {
		return carNo;
	}

	public String getPhone() {
		return phone;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getSearchIds() {
		return searchIds;
	}

	public void setSearchIds(String searchIds) {
		this.searchIds = searchIds;
	}
}
