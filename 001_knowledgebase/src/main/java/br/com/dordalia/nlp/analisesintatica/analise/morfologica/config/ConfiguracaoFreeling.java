/*
 * Holds a data folder and a language code, and builds the path of a FreeLing data file as
 * folder/language/name.
 */
package br.com.dordalia.nlp.analisesintatica.analise.morfologica.config;

import java.io.File;

/**
 * Where FreeLing's data files for one language are.
 */
public class ConfiguracaoFreeling {

	private String caminhoDados;
	private String idioma;

	public ConfiguracaoFreeling(String caminhoDados, String idioma) {
		this.caminhoDados = caminhoDados;
		this.idioma = idioma;
	}

	public String getIdioma() {
		return idioma;
	}

	public String getArquivo(String nome) {
		// With ("/usr/local/share/freeling", "pt") and "np.dat", on '/' systems this gives
		// "/usr/local/share/freeling/pt/np.dat".
		return caminhoDados + File.separator + idioma + File.separator + nome;
	}
}
