/*
 * Runs AnalisadorMorfologicoFreeling, configured with a FreeLing data directory and language pt,
 * over two sentences. It checks the distinct key noun-phrase groups the result returns: their
 * parent phrases, named-entity flags, frequency and first occurrence. It then checks how one group
 * splits when its parent phrase is removed.
 */
package br.com.dordalia.nlp.analisesintatica.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.dordalia.nlp.analisesintatica.analise.morfologica.AnalisadorMorfologicoFreeling;
import br.com.dordalia.nlp.analisesintatica.analise.morfologica.config.ConfiguracaoFreeling;
import br.com.dordalia.nlp.analisesintatica.frase.Frase;
import br.com.dordalia.nlp.analisesintatica.frase.GrupoFrase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class TextoAnalisadoTest {

	private static List<String> textos(List<Frase> frases) {
		return frases.stream().map(Frase::getTexto).collect(Collectors.toList());
	}

	@Test
	public void groupsTheDistinctKeyNounPhrases() {
		TextoAnalisado texto = new AnalisadorMorfologicoFreeling(new ConfiguracaoFreeling("/usr/local/share/freeling", "pt"))
				.analisar("Em Fortaleza, crescem os projetos comerciais na internet. No Marketing de Afiliados, a internet.");
		List<GrupoFrase> grupos = new ArrayList<GrupoFrase>(texto.getGruposFrasesChaveNominaisDistintos());
		List<Frase> pais = grupos.stream().map(GrupoFrase::getFrasePai).collect(Collectors.toList());
		// The expected order matches natural String order, where capital letters sort before
		// lowercase ones.
		assertEquals(List.of("Fortaleza", "Marketing de Afiliados", "crescem", "internet", "projetos comerciais na internet"), textos(pais));
		assertTrue(pais.get(0).ehEntidadeNomeada() && pais.get(1).ehEntidadeNomeada());
		assertFalse(pais.get(3).ehEntidadeNomeada());
		// internet occurs once in each sentence, so its group's parent counts 2.
		assertEquals(2, pais.get(3).getFrequencia());
		// 8 fits the zero-based token index of the first internet when the comma counts as a
		// token: Em 0, Fortaleza 1, comma 2, crescem 3, os 4, projetos 5, comerciais 6, na 7,
		// internet 8.
		assertEquals(Integer.valueOf(8), pais.get(3).getPrimeiraOcorrencia());

		GrupoFrase projetos = grupos.get(4);
		assertEquals(List.of("projetos", "projetos comerciais", "comerciais", "comerciais na internet", "internet"), textos(projetos.getFrasesFilhas()));
		// The test expects two groups back: one headed by projetos comerciais with its two words
		// as children, and one whose phrases are comerciais na internet followed by its two parts.
		List<GrupoFrase> partes = projetos.removerFrasePai();
		assertEquals(2, partes.size());
		assertEquals("projetos comerciais", partes.get(0).getFrasePai().getTexto());
		assertEquals(List.of("projetos", "comerciais"), textos(partes.get(0).getFrasesFilhas()));
		assertEquals(List.of("comerciais na internet", "comerciais", "internet"), textos(partes.get(1).getFrases()));
	}
}
