/*
 * Keeps one process-wide connection to the service, created lazily by getInstance and shared by
 * every caller. The first successful getInstance fixes the host, port and credentials; later calls
 * return the same object whatever arguments they pass. If connect throws, the instance is reset
 * and getInstance returns null, so the next call tries again. closeConnect only clears the static
 * reference, so the next getInstance builds a new connector.
 */
package garratra.populationtool;

import com.hp.garratra.api.GarratraService;
import com.hp.garratra.api.GarratraServiceFactory;
import com.hp.garratra.api.GarratraServiceProvider;

public class garratraConnector {

	private static garratraConnector instance = null;
	
	private String HOST;
	private int PORT;
	private String USER;
	private String PASS;
	/**
	 * The name sent as the client context when connecting.
	 */
	private String ClientContext = "ClientContext";
	private GarratraService garratraService = null;
	
	
	protected garratraConnector(String host, int port, String user, String pass){
		setHost(host);
		setPort(port);
		setUser(user);
		setPass(pass);
	}
	
	/**
	 * Supplies the settings used by the no-argument getInstance.
	 */
	protected garratraConnector(){
		setHost("garratra-lab.example");
		setPort(8080);
		setUser("USERNAME");
		setPass("PASSWORD");
		
	}
	
	public static garratraConnector getInstance()
	{
		if (instance == null){
			instance = new garratraConnector();
			instance.connect();
			return instance;
		}else {
			return instance;
		}
	}
	
	public static garratraConnector getInstance(String host, int port, String user, String pass){
		if (instance == null){
			instance = new garratraConnector(host, port, user, pass);
			instance.connect();
			return instance;
		}else {
			return instance;
		}
	}

	public  void connect(){
		
		try {
			GarratraServiceProvider provider = GarratraServiceFactory.getServiceProvider(getHost(), getPort());
			// The provider builds the credentials and client context for this host and port, and
			// both are passed to connect. The resulting service is what getGarratraService
			// returns.
			garratraService = provider.connect(provider.createCredentials(getUser(), getPass()), provider.createClientContext(getClientContext()));
		} catch (Exception e) {
           // Clearing instance here makes getInstance return null instead of a connector without a
           // service.
           instance = null;
           garratraService = null;
			e.printStackTrace();
			}
		
	}
	
	
	public final static void closeConnect(){
		instance = null;
	}
	
	public GarratraService getGarratraService(){
		return garratraService;
		
	}
	
	
	
	public String getHost() {
		return HOST;
	}

	public void setHost(String host) {
		this.HOST = host;
	}

	public int getPort() {
		return PORT;
	}

	public void setPort(int port) {
		this.PORT = port;
	}

	public String getUser() {
		return USER;
	}

	public void setUser(String user) {
		this.USER = user;
	}

	public String getPass() {
		return PASS;
	}

	public void setPass(String pass) {
		this.PASS = pass;
	}

	public String getClientContext() {
		return ClientContext;
	}

	public void setClientContext(String clientContext) {
		ClientContext = clientContext;
	}

	

	
}
