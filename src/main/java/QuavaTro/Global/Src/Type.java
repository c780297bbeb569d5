/*
 * Represents every type as one class tagged by NatureType. Interval bounds and the array index and
 * element are filled only for their own nature. Boolean, Real, String and Integer are single
 * shared instances, while each interval and array comes from the factories as a new object.
 */
package QuavaTro.Global.Src;

/**
 * Les types prédéfinis sont partagés : Verif les compare par identité.
 */
public class Type {

	public static final Type Boolean = new Type(NatureType.Boolean);
	public static final Type Real = new Type(NatureType.Real);
	public static final Type String = new Type(NatureType.String);
	// Intervalle -max_int..max_int
	public static final Type Integer = creationInterval(-java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);

	private NatureType nature;
	// Intervalle
	private int borneInf, borneSup;
	// Tableau
	private Type indice, element;

	private Type(NatureType nature) {
		this.nature = nature;
	}

	public static Type creationInterval(int borneInf, int borneSup) {
		Type t = new Type(NatureType.Interval);
		t.borneInf = borneInf;
		t.borneSup = borneSup;
		return t;
	}

	public static Type creationArray(Type indice, Type element) {
		Type t = new Type(NatureType.Array);
		t.indice = indice;
		t.element = element;
		return t;
	}

	public NatureType getNature() {
		return nature;
	}

	public Type getIndice() {
		return indice;
	}

	public Type getElement() {
		return element;
	}

	public int getBorneInf() {
		return borneInf;
	}

	public int getBorneSup() {
		return borneSup;
	}

	public String toString() {
		switch (nature) {
			case Interval: return "interval(" + borneInf + ".." + borneSup + ")";
			// Nested arrays print recursively, e.g. "array[interval(1..3)] of Real".
			case Array: return "array[" + indice + "] of " + element;
			default: return nature.toString();
		}
	}
}
