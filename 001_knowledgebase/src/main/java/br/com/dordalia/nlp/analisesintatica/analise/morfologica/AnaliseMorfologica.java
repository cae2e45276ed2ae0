package br.com.dordalia.nlp.analisesintatica.analise.morfologica;

import br.com.dordalia.nlp.analisesintatica.modelo.TextoAnalisado;

/**
 * Tags the words of a text.
 */
public interface AnaliseMorfologica {

	/**
	 * Gives the word forms and one tag for each, in text order.
	 */
	TextoAnalisado analisar(String texto);

}
