package br.com.dordalia.nlp.analisesintatica.modelo;

import br.com.dordalia.nlp.analisesintatica.frase.Frase;
import br.com.dordalia.nlp.analisesintatica.frase.GrupoFrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The tagged words of a text, in order. A recognised name is one word whose parts are joined by
 * '_'.
 */
public class TextoAnalisado {

	private List<String> formas;
	private List<String> etiquetas;

	public TextoAnalisado(List<String> formas, List<String> etiquetas) {
		this.formas = new ArrayList<String>();
		for (String forma : formas) {
			// FreeLing joins a multiword name with '_'. Here it becomes one form with spaces, e.g.
			// "Afiliados Brasil".
			this.formas.add(forma.replace('_', ' '));
		}
		this.etiquetas = etiquetas;
	}

	/**
	 * One group for each distinct key noun phrase: a longest run of nouns, proper nouns and
	 * adjectives, where a preposition, with or without an article, may join two such runs.
	 */
	public Set<GrupoFrase> getGruposFrasesChaveNominaisDistintos() {
		// A TreeSet sorts by parent text and keeps only the first group for each text.
		Set<GrupoFrase> grupos = new TreeSet<GrupoFrase>();
		int i = 0;
		while (i < formas.size()) {
			if (!ehNominal(i)) {
				i++;
				continue;
			}
			int fim = i;
			// From a nominal word, an SP tag may be skipped. A DA tag may be skipped only right
			// after that preposition. The next word must then be nominal, or the run ends. Tags NC
			// SP DA NC give one run of four words.
			for (int j = i + 1; j < formas.size(); fim = j++) {
				if (etiqueta(j).startsWith("SP")) {
					j++;
				}
				if (j > fim + 1 && etiqueta(j).startsWith("DA")) {
					j++;
				}
				if (!ehNominal(j)) {
					break;
				}
			}
			Set<Frase> filhas = new LinkedHashSet<Frase>();
			for (int inicio = i; inicio <= fim; inicio++) {
				for (int termino = inicio; termino <= fim; termino++) {
					// Every shorter run that starts and ends on a nominal word, single words
					// included. The set drops repeated texts.
					if (ehNominal(inicio) && ehNominal(termino) && termino - inicio < fim - i) {
						filhas.add(criarFrase(inicio, termino));
					}
				}
			}
			grupos.add(new GrupoFrase(criarFrase(i, fim), new ArrayList<Frase>(filhas)));
			i = fim + 1;
		}
		return grupos;
	}

	private String etiqueta(int i) {
		// An index past the tags, or a null tag, reads as "", which is never nominal. So the scan
		// can look past the end.
		return i < etiquetas.size() && etiquetas.get(i) != null ? etiquetas.get(i) : "";
	}

	private boolean ehNominal(int i) {
		return etiqueta(i).startsWith("N") || etiqueta(i).startsWith("A");
	}

	private Frase criarFrase(int inicio, int fim) {
		List<String> palavras = formas.subList(inicio, fim + 1);
		// The first occurrence in the whole text, which may come before inicio.
		int primeira = Collections.indexOfSubList(formas, palavras);
		int frequencia = 0;
		// Each search starts one word after the last match, so overlapping matches count. Example:
		// [a, b, a] in [a, b, a, b, a] gives first 0 and frequency 2.
		for (int i = primeira; i >= 0; frequencia++) {
			int proxima = Collections.indexOfSubList(formas.subList(i + 1, formas.size()), palavras);
			i = proxima < 0 ? -1 : i + 1 + proxima;
		}
		return new Frase(palavras, primeira, frequencia, inicio == fim && etiqueta(inicio).startsWith("NP"));
	}
}
