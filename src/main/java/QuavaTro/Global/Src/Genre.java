package QuavaTro.Global.Src;

/**
 * Marque les définitions prédéfinies de l'environnement initial.
 */
public enum Genre {
	/**
	 * Defn.toString prints it after the definition. Ordinary definitions carry none.
	 */
	PredefInteger, PredefBoolean, PredefFalse, PredefTrue, PredefMaxInt, PredefReal
}
