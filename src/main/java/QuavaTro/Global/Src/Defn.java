/*
 * Describes what a name stands for: one of four natures, its Type, and, for constants, a boxed
 * value. Instances come only from the static factories. A Genre can be set afterwards and is
 * appended in toString.
 */
package QuavaTro.Global.Src;

/**
 * La définition d'un identificateur : sa nature, son type, et la valeur d'une constante.
 */
public class Defn {

	private NatureDefn nature;
	private Type type;
	/**
	 * A Boolean for ConstBoolean, an Integer for ConstInteger, null for Type and Var.
	 */
	private Object valeur;
	// null hors des définitions prédéfinies
	private Genre genre;

	private Defn(NatureDefn nature, Type type, Object valeur) {
		this.nature = nature;
		this.type = type;
		this.valeur = valeur;
	}

	public static Defn creationType(Type type) {
		return new Defn(NatureDefn.Type, type, null);
	}

	public static Defn creationConstBoolean(boolean valeur) {
		return new Defn(NatureDefn.ConstBoolean, Type.Boolean, valeur);
	}

	public static Defn creationConstInteger(int valeur) {
		return new Defn(NatureDefn.ConstInteger, Type.Integer, valeur);
	}

	public static Defn creationVar(Type type) {
		return new Defn(NatureDefn.Var, type, null);
	}

	public void setGenre(Genre genre) {
		this.genre = genre;
	}

	public NatureDefn getNature() {
		return nature;
	}

	public Type getType() {
		return type;
	}

	/**
	 * Valid only on a ConstInteger; on any other nature the unboxing fails.
	 */
	public int getValeurInteger() {
		return (Integer) valeur;
	}

	public String toString() {
		return nature + " " + type + (valeur == null ? "" : " = " + valeur) + (genre == null ? "" : " " + genre);
	}
}
