package QuavaTro.Global.Src;

import java.util.HashMap;

/**
 * Une seule table, sans portées : nom vers définition.
 */
public class Environ {

	private HashMap<String, Defn> table = new HashMap<>();

	public void enrichir(String nom, Defn def) {
		// Enriching with a name already present silently replaces its earlier definition.
		table.put(nom, def);
	}

	/** null si le nom n'est pas défini */
	public Defn chercher(String nom) {
		return table.get(nom);
	}
}
