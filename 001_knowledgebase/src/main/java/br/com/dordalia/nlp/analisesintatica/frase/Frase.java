/*
 * Value object for a sequence of words, with the position of its first occurrence, its frequency
 * and whether it is a named entity. Equality and hashing use only the joined text.
 */
package br.com.dordalia.nlp.analisesintatica.frase;

import java.util.List;

/**
 * A run of words of a text; two phrases with the same text are equal.
 */
public class Frase {

	private String texto;
	private List<String> palavras;
	private Integer primeiraOcorrencia;
	private int frequencia;
	private boolean entidadeNomeada;

	public Frase(List<String> palavras, Integer primeiraOcorrencia, int frequencia, boolean entidadeNomeada) {
		this.palavras = palavras;
		// Words are joined with single spaces, so ["Afiliados Brasil"] and ["Afiliados", "Brasil"]
		// both give "Afiliados Brasil" and are equal.
		this.texto = String.join(" ", palavras);
		this.primeiraOcorrencia = primeiraOcorrencia;
		this.frequencia = frequencia;
		this.entidadeNomeada = entidadeNomeada;
	}

	public String getTexto() {
		return texto;
	}

	public List<String> getPalavras() {
		return palavras;
	}

	public Integer getPrimeiraOcorrencia() {
		return primeiraOcorrencia;
	}

	public int getFrequencia() {
		return frequencia;
	}

	public boolean ehEntidadeNomeada() {
		return entidadeNomeada;
	}

	@Override
	public boolean equals(Object obj) {
		// Position, frequency and the entity flag are ignored, so a set keeps the first phrase it
		// got for a given text.
		return obj instanceof Frase && ((Frase) obj).texto.equals(texto);
	}

	@Override
	public int hashCode() {
		return texto.hashCode();
	}
}
