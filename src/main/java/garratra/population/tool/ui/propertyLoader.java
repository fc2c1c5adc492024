/*
 * Reads a properties file when constructed and copies each key and value, as strings, into a
 * HashMap that getProperties returns. An IOException is printed and leaves the map empty, since
 * copying only happens after a successful load.
 */
package garratra.population.tool.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class propertyLoader {
	private File file;
	private HashMap properties= new HashMap();
	private Properties props = new Properties();
	private FileInputStream fis;
	
	public propertyLoader(String file){
		this.file = new File(file);
		// Loading runs in the constructor, so the map is already filled when getProperties is
		// first called.
		loadProperties();
	}//
	
	@SuppressWarnings("rawtypes")
	protected void loadProperties(){
		try{
			fis = new FileInputStream(file);
			props.load(fis);
			Set temp = props.keySet();
			loadMap(temp);
			fis.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}// catch
	}// loadProperties
	@SuppressWarnings("rawtypes")
	private void loadMap(Set temp){
		Iterator iterator = temp.iterator();
		
		// The key set and each value are also printed to standard output.
		System.out.println(temp);
		
		while(iterator.hasNext()){
			String next = iterator.next().toString();
			
			System.out.println(props.getProperty(next));
			
			// Keys come from toString of each key; values from getProperty.
			this.properties.put(next, props.getProperty(next));
		}// while
	}//loadMap
	
	public HashMap getProperties() {
		return properties;
	}
}// propertyLoader
