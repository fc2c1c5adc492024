package garratra.population.tool.credentials;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventFactory;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartDocument;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import garratra.population.tool.util.randomIdGenerator;

/**
 * Represents the credentialWriter class responsible for writing credential data
 * into an XML file.
 */
public class credentialWriter {

	/**
	 * The path of the configuration file.
	 */
	private String configFile;
	/**
	 * XMLEventWriter used to write XML files.
	 */
	private XMLEventWriter eventWriter;
	/**
	 * XMLEventFactory used to create XML events such as start tags or data, etc.
	 */
	private XMLEventFactory eventFactory;
	/**
	 * The credential type.
	 */
	private String credType;

	/**
	 * Standard constructor used to set the credential type.
	 * 
	 * @param credType
	 *            the credential type.
	 */
	public credentialWriter(final String credType) {
		this.credType = credType;
	}

	/**
	 * Set the configuration file.
	 * 
	 * @param configFile
	 *            - the XML file
	 */
	public void setFile(final String configFile) {
		this.configFile = configFile;
	}

	/**
	 * Save a fixed default configuration into the configuration file.
	 * 
	 * @throws Exception
	 *             Includes all errors that may occur when attempting to save the
	 *             configuration file
	 */
	public void saveConfig() throws Exception {
		final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		this.eventWriter = outputFactory
				.createXMLEventWriter(new FileOutputStream(this.configFile));
		this.eventFactory = XMLEventFactory.newInstance();
		final XMLEvent end = this.eventFactory.createDTD("\n");

		// Create and write Start Tag
		final StartDocument startDocument = this.eventFactory
				.createStartDocument();
		this.eventWriter.add(startDocument);

		final StartElement configStartElement = this.eventFactory
				.createStartElement("", "", "config");
		this.eventWriter.add(configStartElement);
		this.eventWriter.add(end);
		// Write the different nodes
		this.createNode(this.eventWriter, "mode", "1");
		this.createNode(this.eventWriter, "unit", "901");
		this.createNode(this.eventWriter, "current", "0");
		this.createNode(this.eventWriter, "interactive", "0");

		this.createNode(this.eventWriter, "mode", "2");
		this.createNode(this.eventWriter, "unit", "902");
		this.createNode(this.eventWriter, "current", "2");
		this.createNode(this.eventWriter, "interactive", "2");

		this.createNode(this.eventWriter, "mode", "3");
		this.createNode(this.eventWriter, "unit", "903");
		this.createNode(this.eventWriter, "current", "3");
		this.createNode(this.eventWriter, "interactive", "3");

		this.eventWriter.add(this.eventFactory.createEndElement("", "", "config"));
		this.eventWriter.add(end);
		this.eventWriter.add(this.eventFactory.createEndDocument());
		this.eventWriter.close();
	}

	/**
	 * Create a single node for the existing XML file.
	 * 
	 * @param eventWriter
	 *            which is used to write XMLEvents using a Writer or OutputStream
	 * @param name
	 *            the name of the start element
	 * @param value
	 *            the value of the start element
	 * @throws XMLStreamException
	 *             if writing an event fails
	 */
	private void createNode(final XMLEventWriter eventWriter, final String name,
			final String value) throws XMLStreamException {
		final XMLEventFactory eventFactory = XMLEventFactory.newInstance();
		final XMLEvent end = eventFactory.createDTD("\n");
		final XMLEvent tab = eventFactory.createDTD("\t");
		// Create Start node
		final StartElement sElement = eventFactory.createStartElement("", "", name);
		eventWriter.add(tab);
		eventWriter.add(sElement);
		// Create Content
		final Characters characters = eventFactory.createCharacters(value);
		eventWriter.add(characters);
		// Create End node
		final EndElement eElement = eventFactory.createEndElement("", "", name);
		eventWriter.add(eElement);
		eventWriter.add(end);

	}

	/**
	 * Rewrite the configuration file with all existing credentials followed by
	 * the given one, which gets a newly generated id.
	 * 
	 * @param cred
	 *            the credential to add
	 * @throws Exception
	 *             Includes all errors that may occur when reading or writing the
	 *             configuration file
	 */
	public void addItem(final credential cred) throws Exception {
		List<credential> list = null;
		final File f = new File(this.configFile);
		if ((f.exists()) && (f.length() != 0)) {
			final credentialReader c = new credentialReader();
			list = c.readConfig(this.configFile);
			System.out.println("list " + list);
		}
		final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		this.eventWriter = outputFactory
				.createXMLEventWriter(new FileOutputStream(this.configFile));
		this.eventFactory = XMLEventFactory.newInstance();
		final XMLEvent end = this.eventFactory.createDTD("\n");

		// Create and write Start Tag
		final StartDocument startDocument = this.eventFactory
				.createStartDocument();
		this.eventWriter.add(startDocument);

		final StartElement credentialsStartElement = this.eventFactory
				.createStartElement("", "", "credentials");
		final EndElement credentialsEndElement = this.eventFactory.createEndElement(
				"", "", "credentials");
		this.eventWriter.add(credentialsStartElement);
		this.eventWriter.add(end);

		final QName qname = new QName("credential");
		if (list != null) {
			final Iterator<credential> iterator = list.iterator();
			while (iterator.hasNext()) {
				final credential credTemp = iterator.next();
				System.out.println(credTemp);
				final HashMap<String, String> temp = credTemp.getAttributes();
				final Attribute attr_id = this.eventFactory.createAttribute("id",
						temp.get("id"));
				final Attribute attr_cred_type = this.eventFactory.createAttribute(
						"cred_type", temp.get("cred_type"));
				final List<Attribute> attrs = new ArrayList<Attribute>();
				attrs.add(attr_id);
				attrs.add(attr_cred_type);

				final StartElement credentialStartElement = this.eventFactory
						.createStartElement(qname, attrs.iterator(), null);
				final EndElement credentialEndElement = this.eventFactory
						.createEndElement("", "", "credential");
				this.eventWriter.add(credentialStartElement);
				this.eventWriter.add(end);

				this.createNode(this.eventWriter, "host", credTemp.getHost());
				this.createNode(this.eventWriter, "port", credTemp.getPort());
				this.createNode(this.eventWriter, "user", credTemp.getUser());
				this.createNode(this.eventWriter, "pass", credTemp.getPass());

				this.eventWriter.add(credentialEndElement);
				this.eventWriter.add(end);
			}

		}
		final Attribute attr_id = this.eventFactory.createAttribute("id",
				randomIdGenerator.GenerateId());
		final Attribute attr_cred_type = this.eventFactory.createAttribute(
				"cred_type", this.credType);
		final List<Attribute> attrs = new ArrayList<Attribute>();
		attrs.add(attr_id);
		attrs.add(attr_cred_type);

		final StartElement credentialStartElement = this.eventFactory
				.createStartElement(qname, attrs.iterator(), null);
		final EndElement credentialEndElement = this.eventFactory.createEndElement(
				"", "", "credential");
		this.eventWriter.add(credentialStartElement);
		this.eventWriter.add(end);

		this.createNode(this.eventWriter, "host", cred.getHost());
		this.createNode(this.eventWriter, "port", cred.getPort());
		this.createNode(this.eventWriter, "user", cred.getUser());
		this.createNode(this.eventWriter, "pass", cred.getPass());

		this.eventWriter.add(credentialEndElement);
		this.eventWriter.add(end);

		this.eventWriter.add(credentialsEndElement);

		this.eventWriter.add(end);
		this.eventWriter.add(this.eventFactory.createEndDocument());
		this.eventWriter.close();
	}

}
