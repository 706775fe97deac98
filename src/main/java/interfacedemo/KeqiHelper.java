/*
 * Calls a backend endpoint with signed, RSA-encrypted parameters and checks the signature of the
 * reply. Non-empty parameters are joined in key order, MD5-signed, the sign is appended, and the
 * whole string is encrypted with the given public key, URL-encoded and sent as the requParame
 * query value. The reply is decrypted, parsed as JSON, its returnJson field decrypted again and
 * re-hashed to compare with the returned sign. main fills a sample parameter map and prints both
 * results.
 */
package interfacedemo;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class KeqiHelper {
	
	/**
	 * 
	 * @Title: callKeqiInteface
	 * @Description: 请求后端接口
	 * @param url
	 * @param paramsMap
	 * @param publicKey
	 * @return
	 * @throws Exception
	 * @return: Map<String,String>
	 *
	 * @{# param splices=@{
	 *	@ParameDesc(paramName="url",paramDesc="后端接口地址"),
	 *	@ParameDesc(paramName="paramsMap",paramDesc="后端接口参数map"),
	 *	@ParameDesc(paramName="publicKey",paramDesc="公钥"),
	 *} #}
	 * @{# return splices=@{ 
	 *	@ParameDesc(paramName="Map",paramType="Map<String,String>",paramDesc="map.get(result):内容;map.get(signIsPass):签名是否通过,yes通过,no未通过") 
	 *} #}
	 
	 *
	 */
	public static Map<String,String> callKeqiInteface(String url,TreeMap<String, String> paramsMap,String publicKey) throws Exception{
		
		Map<String,String> map = new HashMap<String, String>();
		
		// The key goes into a static field on RSAUtils before the encrypt and decrypt calls below,
		// so it must be set first.
		RSAUtils.TFB_PUBLIC_KEY = publicKey;
		
		String paramsNoSign = getUrlParamSrc(paramsMap);
		// 计算签名
		String sign = MD5Util.MD5Encode(paramsNoSign,"utf-8");
		
		//请求参数源串
		paramsNoSign = getUrlParamSrc(paramsMap) + "&sign=" + sign;
		
		//加密
		String paramsSign = RSAUtils.encrypt(paramsNoSign);
		
		//post请求
		paramsSign = URLEncoder.encode(paramsSign);
		
		// The encrypted payload travels only in the URL; the POST body is empty.
		String backStr = HttpClientUtil.createPostExecute(url+"?requParame="+paramsSign, "");
		
		//解密
		String destr = RSAUtils.decrypt(backStr);
		@SuppressWarnings("unchecked")
		Map<String,Object> parameMap = JSONObject.parseObject(destr, Map.class);
		//后端返回错误
		if(parameMap.get("sign")==null||parameMap.get("returnJson")==null){
			// A reply lacking sign or returnJson is treated as a backend error, with the decrypted
			// text as the exception message.
			throw new Exception(destr);
		}
		
		//原串签名字符串
		String oldSign = parameMap.get("sign").toString();
		//返回内容解密串
		String returnJson = parameMap.get("returnJson").toString();
		// returnJson is encrypted a second time inside the already decrypted envelope.
		returnJson = RSAUtils.decrypt(returnJson);
		
		// The result is stored even when the signature check below fails, so callers must check
		// signIsPass themselves.
		map.put("result", returnJson);
		
		//验证签名
		sign = MD5Util.MD5Encode(returnJson,"utf-8");
		
		if(sign.equals(oldSign)){
			map.put("signIsPass", "yes");
		}else{
			map.put("signIsPass", "no");
		}
		return map;
	}
	
	
	public static String getUrlParamSrc(TreeMap<String, String> paramsMap){
		StringBuffer paramstr=new StringBuffer();
		
        // A TreeMap iterates keys in ascending order, so sender and receiver build the same
        // string, e.g. {b=2, a=1, c=""} gives "a=1&b=2".
        for (String pkey : paramsMap.keySet()) {
        	String pvalue=paramsMap.get(pkey);
        	if(pvalue!=null&&!"".equals(pvalue)){
        		paramstr.append(pkey + "=" + pvalue+"&");
        	}
        }
		// Drops the trailing '&'. If every value is null or empty the buffer is empty and
		// substring(0,-1) throws.
		return paramstr.substring(0,paramstr.length()-1);
	}
	
	public static void main(String[] args) {
		InterfaceParameVo invo = new InterfaceParameVo();
		invo.setQueryUserName("123123");
		invo.setPwd("123123");
		invo.setUserName("张三");
		invo.setIdCardNo("111111111");
		invo.setSearchIds("10");
		
		TreeMap<String, String> paramsMap = new TreeMap<String, String>();
		paramsMap.put("queryUserName", invo.getQueryUserName());
		paramsMap.put("pwd", invo.getPwd());
		paramsMap.put("userName", invo.getUserName());
		paramsMap.put("idCardNo", invo.getIdCardNo());
		// Fields never set are null here and are skipped when the string is built.
		paramsMap.put("bankCardNo", invo.getBankCardNo());
		paramsMap.put("carNo", invo.getCarNo());
		paramsMap.put("phone", invo.getPhone());
		paramsMap.put("beginDate", invo.getBeginDate());
		paramsMap.put("endDate", invo.getEndDate());
		paramsMap.put("companyName", invo.getCompanyName());
		paramsMap.put("searchIds", invo.getSearchIds());
		
		//公钥
		String publickey = System.getProperty("publickey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDcCfd+c2OPZmVcIw1xEsSi95BrrC/IgGCc4c3qF2wo+HEUzHHx5FuXyhpRbd7gbc3czVwzcuYKUngurt0ADpkLqhIF3rvs2sS5MhUbxs0zIFaohg4Fi53LpxooqT+69JyVxbezZhoaFomNDqWnHFtlfHBK4P64hq8jjEdnXAjWxwIDAQAB");
		
		
		try {
			Map<String,String> map = KeqiHelper.callKeqiInteface("http://127.0.0.1:8089/zx/businessInteface/business", paramsMap,publickey);
			System.out.println(map.get("result"));
			System.out.println(map.get("signIsPass"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
