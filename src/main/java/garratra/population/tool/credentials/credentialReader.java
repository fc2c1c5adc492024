package garratra.population.tool.credentials;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Reads the credentials that credentialWriter stores in an XML file.
 */
public class credentialReader {

	/**
	 * Read every credential element of the file, in file order.
	 * 
	 * @param configFile
	 *            the XML file
	 * @return the credentials; empty when the file is missing or empty, since a first start has
	 *         no file
	 */
	@SuppressWarnings("unchecked")
	public List<credential> readConfig(final String configFile) {
		final List<credential> list = new ArrayList<credential>();
		final File f = new File(configFile);
		if (!f.exists() || f.length() == 0) {
			return list;
		}
		try (FileInputStream in = new FileInputStream(f)) {
			final XMLEventReader eventReader = XMLInputFactory.newInstance()
					.createXMLEventReader(in);
			// The attributes of credential and the text of host, port, user and pass.
			final HashMap<String, String> values = new HashMap<String, String>();
			while (eventReader.hasNext()) {
				final XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					final StartElement element = event.asStartElement();
					final String name = element.getName().getLocalPart();
					if (name.equals("credential")) {
						values.clear();
						final Iterator<Attribute> attrs = element.getAttributes();
						while (attrs.hasNext()) {
							final Attribute attr = attrs.next();
							values.put(attr.getName().getLocalPart(), attr.getValue());
						}
					} else if (!name.equals("credentials")) {
						values.put(name, eventReader.getElementText());
					}
				} else if (event.isEndElement()
						&& event.asEndElement().getName().getLocalPart().equals("credential")) {
					final credential cred = new credential(values.get("host"),
							values.get("port"), values.get("user"), values.get("pass"));
					cred.getAttributes().put("id", values.get("id"));
					cred.getAttributes().put("cred_type", values.get("cred_type"));
					list.add(cred);
				}
			}
			eventReader.close();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
