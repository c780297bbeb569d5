package QuavaTro.Verif.Src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Lance le programme comme un utilisateur : TestVerif.main sur un fichier source.
 */
class TestVerifTest {

	/**
	 * JUnit creates and deletes this directory; each run writes a fresh prog*.cas file into it.
	 */
	@TempDir
	Path dossier;

	/** Sorties standard et d'erreur de TestVerif sur ce source */
	private String[] lancer(String source) throws Exception {
		Path fichier = Files.createTempFile(dossier, "prog", ".cas");
		Files.writeString(fichier, source);
		// Keeps the real streams so that finally restores them even if main throws; otherwise
		// later output would go into a dropped buffer.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream sortie = new ByteArrayOutputStream(), erreur = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both ends, so the whole output, accents included, is in the
		// buffers when decoded.
		System.setOut(new PrintStream(sortie, true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(erreur, true, StandardCharsets.UTF_8));
		try {
			TestVerif.main(new String[] {fichier.toString()});
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return new String[] {sortie.toString(StandardCharsets.UTF_8), erreur.toString(StandardCharsets.UTF_8)};
	}

	/** Le premier programme décompilé de la sortie */
	private String decompile(String sortie) {
		// The +5 keeps the five characters of "end.\n"; with several programs in the output this
		// takes the first.
		return sortie.substring(sortie.indexOf("program\n"), sortie.indexOf("end.\n") + 5);
	}

	private String programme(String decls, String insts) {
		return "program\n" + decls + "\nbegin\n" + insts + "\nend.\n";
	}

	@Test
	void leProgrammeDecompileSeRelitEnLeMemeArbre() throws Exception {
		// Path relative to the working directory the tests run from.
		String source = Files.readString(Path.of("examples/exemple.cas"));
		String texte = decompile(lancer(source)[0]);
		assertTrue(texte.contains("for i := 1 to 3 do"), texte);
		assertEquals(texte, decompile(lancer(texte)[0]));
		// Opérateurs, priorités, tableaux, signes et boucles
		String autre = programme("a, b : integer; m : array [-1..+2] of array [1..max_int] of real;",
			"a := -(a + 1) * b mod 2 - -a; m[a][b] := a / b; while not (a <= b) or a /= 1 and true do ; end;"
			+ " for a := 3 downto 1 do if a >= b then write(a, \"x\"); end; end;");
		String relu = decompile(lancer(autre)[0]);
		assertEquals(relu, decompile(lancer(relu)[0]));
		// Every operand that is itself an operation is parenthesised, including the unary minus
		// inside Mult.
		assertTrue(relu.contains("a := (((-(a + 1)) * b) mod 2) - (-a);"), relu);
	}

	@Test
	void erreursLexicalesSyntaxiquesEtFichierManquant() throws Exception {
		String[] r = lancer(programme("x : integer;", "x := 1;\nx := 3 # 4;"));
		assertEquals("Erreur lexicale : caractère '#' ... ligne 5\n", r[0]);
		r = lancer(programme("x : integer;", "x := 1\nx := 2;"));
		assertEquals("5\n", r[0]);

		// Runs in a separate JVM because ArgsFichier calls System.exit(1), which would end the
		// test run itself.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").toString(),
			"-cp", System.getProperty("java.class.path"), "QuavaTro.Verif.Src.TestVerif", "absent.cas").start();
		// Exit status 1 from ArgsFichier.
		assertEquals(1, p.waitFor());
		assertEquals("Fichier illisible : absent.cas", new String(p.getErrorStream().readAllBytes()).trim());
	}

	@Test
	void laVerificationDecoreEtConvertit() throws Exception {
		String[] r = lancer(programme("r : real; t : array [1..3] of real; m : array [1..2] of array [1..2] of boolean;",
			"r := 1; t[2] := 2.5; m[1][2] := m[2][1]; m[1][1] := 1 < r * 2;"));
		// Nothing on standard error: the program passes checking.
		assertEquals("", r[1]);
		assertTrue(r[0].contains("Conversion [ligne 4] {type: Real}\n"), r[0]);
		assertTrue(r[0].contains("   r := Conversion(1);\n   t[2] := 2.5;\n   m[1][2] := m[2][1];\n"), r[0]);
		// Un intervalle à côté d'un réel est converti, à gauche comme à droite
		assertTrue(r[0].contains("   m[1][1] := Conversion(1) < (r * Conversion(2));\n"), r[0]);
	}

	@Test
	void erreursContextuelles() throws Exception {
		// Each case holds declarations, instructions and the expected end of the error message.
		String[][] cas = {
			{"x : integer;", "x := y;", "La variable y n'a pas été préalablement définie ... ligne 4"},
			{"x : entier;", ";", "Le type entier n'a pas été préalablement définie ... ligne 2"},
			{"x : integer; x : real;", ";", "La variable x a déjà été définie ... ligne 2"},
			{"x : 5..3;", ";", "La borne inférieur est plus grande que la borne supérieur ... ligne 2"},
			{"x : 4..4;", ";", "La borne inférieur et la borne supérieur sont égales ... ligne 2"},
			{"b : boolean;", "b := 1;", "La variable n'est pas compatible avec l'expression ... ligne 4"},
			{"b : array [1..3] of boolean;", "b[1] := 3;", "La variable n'est pas compatible avec l'expression ... ligne 4"},
			{"x : integer;", "while x do ; end;", "La condition de l'instruction \"TantQue\" doit être booléenne ... ligne 4"},
			{"r : real;", "for r := 1 to 2 do ; end;", "Le pas de la boucle for doit être un interval ... ligne 4"},
			{"", "write(true);", "Expression de type \"Boolean\" utilisée ... ligne 4"},
			{"b : boolean;", "read(b);", "Expression de type \"Boolean\" utilisée ... ligne 4"},
		};
		for (String[] c : cas) {
			String[] r = lancer(programme(c[0], c[1]));
			// The header comes first and the specific message last.
			assertTrue(r[1].startsWith("Erreur contextuelle : \n") && r[1].endsWith(c[2] + "\n"), r[1]);
			// La vérification s'arrête : l'arbre décoré n'est pas affiché
			assertEquals(1, r[0].split("program\n", -1).length - 1, r[0]);
		}
	}
}
