// stand-in for the back end
package interfacedemo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

public class KeqiServer {

	public static String start(int port) throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		KeyPair kp = g.generateKeyPair();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/zx/businessInteface/business", ex -> {
			try {
				String q = ex.getRequestURI().getRawQuery().split("=", 2)[1];
				String src = RSAUtils.decrypt(URLDecoder.decode(q, "utf-8"), kp.getPrivate());
				int i = src.lastIndexOf("&sign=");
				Map<String, Object> m = new TreeMap<>();
				for (String kv : src.substring(0, i).split("&")) {
					String[] p = kv.split("=", 2);
					m.put(p[0], p[1]);
				}
				m.put("signIsPass", MD5Util.MD5Encode(src.substring(0, i), "utf-8").equals(src.substring(i + 6)) ? "yes" : "no");
				String returnJson = JSON.toJSONString(m);
				JSONObject back = new JSONObject().fluentPut("sign", MD5Util.MD5Encode(returnJson, "utf-8"))
						.fluentPut("returnJson", RSAUtils.encrypt(returnJson, kp.getPrivate()));
				byte[] body = RSAUtils.encrypt(back.toJSONString(), kp.getPrivate()).getBytes();
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
		server.start();
		return Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
	}

	public static void main(String[] args) throws Exception {
		System.out.println(start(8089));
	}
}
