/*
 * Lists the contextual errors the verifier can report, and gives each one a way to print a French
 * message to standard error and then stop with a checked ErreurVerif. Callers pick a constant and
 * call leverErreurContext with the offending identifier and the source line.
 */
package QuavaTro.Verif.Src;

public enum ErreurContext
{
	ErreurVariableNonDeclaree,
	ErreurBorneNonEntier,
	ErreurBorneDefinitionIntervalleInverse,
	ErreurBorneDefinitionIntervalleVide,
	ErreurTypeNonDeclare,
	ErreurRedefinitionVariable,
	ErreurIdentificateurVarAttendu,
	ErreurAffectionIncompatible,
	ErreurOperationIncompatible,
	ErreurIdentificateurVarOuConstanteAttendu,
	ErreurPasFor,
	ErreurCondition,
	ErreurWrite,
	ErreurLecture,
	ErreurNonRepertoriee;
	
	/**
	 * Never returns normally: every case breaks to the same line suffix and then the throw, so
	 * callers must declare or catch ErreurVerif. For example, ErreurVariableNonDeclaree with "x"
	 * and 12 prints "La variable x n'a pas été préalablement définie ... ligne 12".
	 */
	void leverErreurContext(String identificateur,int ligne) throws ErreurVerif
	{
		
		System.err.println("Erreur contextuelle : ");
		
		//Selection du message à afficher a partir du type d'erreur
		
		switch(this)
		{
		
		case ErreurVariableNonDeclaree :
			
			System.err.print("La variable "+identificateur+" n'a pas été préalablement définie");
			
			break;
		case ErreurBorneNonEntier :
			
			System.err.print("La borne utilisée (\""+identificateur+"\") n'est pas de type entier");
			 
			break;
		case ErreurBorneDefinitionIntervalleInverse :
			
			System.err.print("La borne inférieur est plus grande que la borne supérieur");
			
			break;
		case ErreurBorneDefinitionIntervalleVide :
			
			System.err.print("La borne inférieur et la borne supérieur sont égales");
			
			break;	
		case ErreurTypeNonDeclare :

			System.err.print("Le type "+identificateur+" n'a pas été préalablement définie");
			
			break;
		case ErreurRedefinitionVariable :
			
			System.err.print("La variable "+identificateur+" a déjà été définie");
			
			break;
			
		case ErreurIdentificateurVarAttendu :
			System.err.print("Un nom de variable est attendus, \""+identificateur+"\" n'en n'est pas");
			break;
		case ErreurAffectionIncompatible :
			System.err.print("La variable n'est pas compatible avec l'expression");
			break;			
		case ErreurOperationIncompatible :
			System.err.print("L'operateur \""+identificateur+"\" n'est pas compatible avec les types de variable utilisés");
			break;
		case ErreurIdentificateurVarOuConstanteAttendu :
			System.err.print("Un nom de variable ou une constante est attendus, \""+identificateur+"\" n'en n'est pas");
			break;
		case ErreurPasFor :
			System.err.print("Le pas de la boucle for doit être un interval");
			break;
		case ErreurCondition :
			System.err.print("La condition de l'instruction \""+identificateur+"\" doit être booléenne");
			break;
		case ErreurWrite :
			System.err.print("L'instruction Write attends des expresssions de type Interval, Réel ou Chaine de caractère. Expression de type \""+identificateur+"\" utilisée");
			break;
		case ErreurLecture :
			System.err.print("L'instruction Read attends des expresssions de type Interval ou Réel. Expression de type \""+identificateur+"\" utilisée");
			break;
		// Reached by ErreurNonRepertoriee, which has no case of its own.
		default :
			System.err.print("non repertoriee");
			break;
		}
		
		
		// The messages use print rather than println, so the line number ends up on the same line
		// as the message.
		System.err.println(" ... ligne "+ligne);
		
		throw new ErreurVerif();
		
	}
	
}
