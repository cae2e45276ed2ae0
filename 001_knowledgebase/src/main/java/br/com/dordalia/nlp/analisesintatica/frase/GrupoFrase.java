package br.com.dordalia.nlp.analisesintatica.frase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A key phrase (the parent) and the shorter phrases inside it (the children). Groups are equal,
 * and ordered, by the text of their parent.
 */
public class GrupoFrase implements Comparable<GrupoFrase> {

	private Frase frasePai;
	private List<Frase> frasesFilhas;

	public GrupoFrase(Frase frasePai, List<Frase> frasesFilhas) {
		this.frasePai = frasePai;
		// Copied, so removerFrase never changes the caller's list.
		this.frasesFilhas = new ArrayList<Frase>(frasesFilhas);
	}

	public Frase getFrasePai() {
		return frasePai;
	}

	public List<Frase> getFrasesFilhas() {
		return frasesFilhas;
	}

	/**
	 * The parent comes first.
	 */
	public List<Frase> getFrases() {
		List<Frase> frases = new ArrayList<Frase>(frasesFilhas);
		frases.add(0, frasePai);
		return frases;
	}

	public void removerFrase(Frase frase) {
		// Removes by equality, that is, by text.
		frasesFilhas.remove(frase);
	}

	/**
	 * The groups left without the parent: one for each longest child, holding the children inside
	 * it.
	 */
	public List<GrupoFrase> removerFrasePai() {
		// Example: children "taxa de juros", "taxa" and "juros" give one group, "taxa de juros"
		// holding "taxa" and "juros". A child that lies inside another child never becomes a
		// parent.
		List<GrupoFrase> grupos = new ArrayList<GrupoFrase>();
		for (Frase filha : frasesFilhas) {
			List<Frase> dentro = new ArrayList<Frase>();
			boolean maisLonga = true;
			for (Frase outra : frasesFilhas) {
				if (outra != filha && contem(outra, filha)) {
					maisLonga = false;
				} else if (outra != filha && contem(filha, outra)) {
					dentro.add(outra);
				}
			}
			if (maisLonga) {
				grupos.add(new GrupoFrase(filha, dentro));
			}
		}
		return grupos;
	}

	/**
	 * True only if frase is strictly longer and holds parte as a contiguous run: [a, b, c]
	 * contains [b, c] but not [a, c].
	 */
	private static boolean contem(Frase frase, Frase parte) {
		return frase.getPalavras().size() > parte.getPalavras().size()
				&& Collections.indexOfSubList(frase.getPalavras(), parte.getPalavras()) >= 0;
	}

	@Override
	public int compareTo(GrupoFrase outro) {
		// Consistent with equals, so a TreeSet keeps one group per parent text.
		return frasePai.getTexto().compareTo(outro.frasePai.getTexto());
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof GrupoFrase && ((GrupoFrase) obj).frasePai.equals(frasePai);
	}

	@Override
	public int hashCode() {
		return frasePai.hashCode();
	}
}
