/*
 * Holds two constant user-agent strings, both assigned once when the class initializes.
 */
package app.network;

public abstract class ClientInfo {

	public static final String ktorUserAgent;

	public static final String appUserAgent;

	static {
		appUserAgent = "OrderApp_Android/" + "v8.9.0";
		ktorUserAgent = "ktor/3.3.3";
	}
}
