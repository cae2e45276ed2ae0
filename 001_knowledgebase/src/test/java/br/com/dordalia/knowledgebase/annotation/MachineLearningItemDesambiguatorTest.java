/*
 * Runs MachineLearningItemDesambiguator on a knowledge base with a freshly trained logistic model.
 * The input phrases come from FreeLing's analysis of a Portuguese sentence. It checks the chosen
 * senses, that the sense probability rises with its first two inputs, and the error when no model
 * is named.
 */
package br.com.dordalia.knowledgebase.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.dordalia.knowledgebase.KnowledgeBase;
import br.com.dordalia.knowledgebase.TestDatabase;
import br.com.dordalia.knowledgebase.exception.KnowledgeBaseException;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Sense;
import br.com.dordalia.nlp.analisesintatica.analise.morfologica.AnalisadorMorfologicoFreeling;
import br.com.dordalia.nlp.analisesintatica.analise.morfologica.config.ConfiguracaoFreeling;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MachineLearningItemDesambiguatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void eachPhraseGetsTheConceptItsContextSupports() throws Exception {
		// knowledgeBase trains the model and writes the parameter file into the temporary folder.
		MachineLearningItemDesambiguator detector = new MachineLearningItemDesambiguator(TestDatabase.knowledgeBase(folder.getRoot()));
		String text = "Em Fortaleza, no Brasil, blogueiros do Afiliados Brasil falam de internet.";
		// Needs FreeLing's Portuguese data installed under /usr/local/share/freeling.
		Set<Sense> senses = detector.detect(new AnalisadorMorfologicoFreeling(new ConfiguracaoFreeling("/usr/local/share/freeling", "pt"))
				.analisar(text).getGruposFrasesChaveNominaisDistintos());

		// Senses are keyed by phrase text, so a later sense with the same text would replace an
		// earlier one.
		Map<String, Sense> byPhrase = new HashMap<String, Sense>();
		for (Sense sense : senses) {
			byPhrase.put(sense.getFrase().getTexto(), sense);
		}
		// "Afiliados Brasil" arrives as one phrase because TextoAnalisado turns the '_' of a
		// recognised name into spaces; the separate "Brasil" is its own phrase.
		assertEquals(Set.of("Fortaleza", "Brasil", "blogueiros", "Afiliados Brasil", "internet"), byPhrase.keySet());
		Sense fortaleza = byPhrase.get("Fortaleza");
		assertEquals("Fortaleza", fortaleza.getConcept().getName());
		// The first ambiguous concept is expected to be the other sense of "Fortaleza".
		Concept fortress = fortaleza.getAmbiguousConcepts().iterator().next();
		assertEquals("Fortaleza (arquitetura militar)", fortress.getName());
		// The chosen sense must have higher confidence than the rejected one.
		assertTrue(fortaleza.getDisambiguationConfidence(fortaleza.getConcept()) > fortaleza.getDisambiguationConfidence(fortress));
		assertEquals("Internet", byPhrase.get("internet").getConcept().getName());
	}

	@Test
	public void confidenceRisesWithCommonnessAndRelatedness() throws Exception {
		MachineLearningItemDesambiguator detector = new MachineLearningItemDesambiguator(TestDatabase.knowledgeBase(folder.getRoot()));
		// Only the first two arguments vary; the third stays at 1.0 in every call.
		double likely = detector.getProbabilityOfSense(0.9, 0.8, 1.0);
		double unlikely = detector.getProbabilityOfSense(0.1, 0.0, 1.0);
		assertTrue(likely > 0.9 && unlikely < 0.1);
		// Only the second argument changes here, so the probability must rise with it alone.
		assertTrue(detector.getProbabilityOfSense(0.5, 0.3, 1.0) < detector.getProbabilityOfSense(0.5, 0.5, 1.0));
	}

	@Test
	public void aModelMustBeNamed() throws Exception {
		File parameters = folder.newFile();
		// The file names no concept model, so building the detector must fail.
		Files.write(parameters.toPath(), "<knowledgeBase><conceptComparer>GoogleMesure</conceptComparer><linkDirection>IN</linkDirection></knowledgeBase>".getBytes());
		try {
			new MachineLearningItemDesambiguator(new KnowledgeBase(parameters, "localhost", 27017, TestDatabase.NAME));
		} catch (KnowledgeBaseException e) {
			assertEquals("The concept model should be not null.", e.getMessage());
			// Returning here passes the test; if no exception is thrown, the AssertionError below
			// fails it.
			return;
		}
		throw new AssertionError("no error");
	}
}
