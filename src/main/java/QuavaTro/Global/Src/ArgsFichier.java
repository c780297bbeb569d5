package QuavaTro.Global.Src;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ArgsFichier {

	/**
	 * Ouvre le fichier source nommé par le premier argument. Sans argument, ou si le fichier
	 * ne peut être lu, le dit sur la sortie d'erreur et termine le programme (statut 1).
	 */
	public static InputStream ouvrir(String[] args) {
		// Only args[0] is used; any further arguments are ignored.
		if (args.length == 0) {
			System.err.println("Usage : TestVerif fichier.cas");
			System.exit(1);
		}
		try {
			return new FileInputStream(args[0]);
		} catch (IOException e) {
			System.err.println("Fichier illisible : " + args[0]);
			System.exit(1);
			// Never reached after System.exit, but needed so that every path returns a value.
			return null;
		}
	}
}
