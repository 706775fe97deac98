/*
 * Starts the local server on port 18089 and passes its public key to KeqiHelper, then checks the
 * decoded result and the signIsPass flag.
 */
package interfacedemo;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class KeqiHelperTest {

	@Test
	public void callKeqiInteface() throws Exception {
		// 120 characters exceed one 117-byte RSA chunk, so the split into several blocks is
		// exercised.
		String name = "x".repeat(120);
		TreeMap<String, String> p = new TreeMap<>();
		p.put("userName", name);
		p.put("phone", "");
		p.put("carNo", null);
		p.put("searchIds", "10");
		Map<String, String> map = KeqiHelper.callKeqiInteface("http://127.0.0.1:18089/zx/businessInteface/business", p, KeqiServer.start(18089));
		// The expected JSON holds no phone or carNo, so the empty and null values must be left out
		// of what reaches the server.
		assertEquals("{\"searchIds\":\"10\",\"signIsPass\":\"yes\",\"userName\":\"" + name + "\"}", map.get("result"));
		assertEquals("yes", map.get("signIsPass"));
	}
}
