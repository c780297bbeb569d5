package QuavaTro.Global.Src;

/**
 * Ce que Verif ajoute à un noeud : une définition, un type, ou les deux.
 */
public class Decor {

	private Defn defn;
	private Type type;

	public Decor(Defn defn) {
		this(defn, null);
	}

	public Decor(Type type) {
		this(null, type);
	}

	public Decor(Defn defn, Type type) {
		this.defn = defn;
		this.type = type;
	}

	public String toString() {
		// The comma appears only when both parts are present. With neither part, the result is the
		// empty string.
		return (defn == null ? "" : "defn: " + defn) + (defn == null || type == null ? "" : ", ")
			+ (type == null ? "" : "type: " + type);
	}
}
