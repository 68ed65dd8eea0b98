package unnamed;

/**
 * A type tab of the template library: the templates of one typeId.
 */
public class InfoType {
	public int typeId;
	public String name;

	public InfoType(int typeId, String name) {
		this.typeId = typeId;
		this.name = name;
	}
}
