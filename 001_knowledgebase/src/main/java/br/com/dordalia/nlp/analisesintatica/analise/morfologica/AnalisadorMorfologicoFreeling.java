/*
 * Builds FreeLing's analyzers once from the data files that the configuration points to. analisar
 * tokenizes the text and splits it into sentences, then runs the numbers, punctuation, name,
 * tagger and named-entity classification steps in turn on that same sentence list. Finally it
 * flattens every word's form and tag into two lists for TextoAnalisado.
 */
package br.com.dordalia.nlp.analisesintatica.analise.morfologica;

import br.com.dordalia.nlp.analisesintatica.analise.morfologica.config.ConfiguracaoFreeling;
import br.com.dordalia.nlp.analisesintatica.modelo.TextoAnalisado;

import edu.upc.freeling.ListSentence;
import edu.upc.freeling.ListSentenceIterator;
import edu.upc.freeling.Nec;
import edu.upc.freeling.Ner;
import edu.upc.freeling.Numbers;
import edu.upc.freeling.Punts;
import edu.upc.freeling.RelaxTagger;
import edu.upc.freeling.Splitter;
import edu.upc.freeling.Tokenizer;
import edu.upc.freeling.VectorWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Tokenizes, splits and tags a text with FreeLing's analyzers.
 */
public class AnalisadorMorfologicoFreeling implements AnaliseMorfologica {

	private Tokenizer tokenizer;
	private Splitter splitter;
	private Numbers numbers;
	private Punts punts;
	private Ner ner;
	private RelaxTagger tagger;
	private Nec nec;

	public AnalisadorMorfologicoFreeling(ConfiguracaoFreeling configuracao) {
		tokenizer = new Tokenizer(configuracao.getArquivo("tokenizer.dat"));
		splitter = new Splitter(configuracao.getArquivo("splitter.dat"));
		// Passes the language with "," as the decimal mark and "." as the thousands mark.
		numbers = new Numbers(configuracao.getIdioma(), ",", ".");
		punts = new Punts(configuracao.getArquivo("punct.dat"));
		ner = new Ner(configuracao.getArquivo("np.dat"));
		tagger = new RelaxTagger(configuracao.getArquivo("constr_gram.dat"), 500, 670.0, 0.001, true, 1);
		nec = new Nec(configuracao.getArquivo("nec.dat"));
	}

	@Override
	public TextoAnalisado analisar(String texto) {
		// The true argument flushes the splitter, so a final sentence without closing punctuation
		// is still returned.
		ListSentence sentencas = splitter.split(tokenizer.tokenize(texto), true);
		// Each step adds its analysis to the words of sentencas in place, and later steps read
		// what earlier ones left, so the order matters.
		numbers.analyze(sentencas);
		punts.analyze(sentencas);
		ner.analyze(sentencas);
		tagger.analyze(sentencas);
		nec.analyze(sentencas);

		List<String> formas = new ArrayList<String>();
		List<String> etiquetas = new ArrayList<String>();
		ListSentenceIterator iterador = new ListSentenceIterator(sentencas);
		while (iterador.hasNext()) {
			VectorWord palavras = iterador.next().getWords();
			// Forms and tags are added in pairs, so both lists stay the same length and aligned by
			// index; sentence boundaries are not kept.
			for (int i = 0; i < palavras.size(); i++) {
				formas.add(palavras.get(i).getForm());
				etiquetas.add(palavras.get(i).getTag());
			}
		}
		return new TextoAnalisado(formas, etiquetas);
	}
}
