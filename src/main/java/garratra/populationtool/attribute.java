package garratra.populationtool;

/**
 * One class attribute: name, type and value, all as text.
 */
public class attribute {

	private String name;
	private String type;
	private String value;

	public attribute(String name, String type, String value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}
}
