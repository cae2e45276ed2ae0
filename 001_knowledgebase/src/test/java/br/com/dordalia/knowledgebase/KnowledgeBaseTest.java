/*
 * Checks how KnowledgeBase reads its XML parameter file: the shipped example's values, a parameter
 * written as the very first child, the error messages for bad values or a missing link direction,
 * and an unreadable file.
 */
package br.com.dordalia.knowledgebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.dordalia.knowledgebase.ConceptComparer.LinkDirection;
import br.com.dordalia.knowledgebase.exception.KnowledgeBaseException;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KnowledgeBaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private KnowledgeBase read(String parameters) throws Exception {
		File file = folder.newFile();
		// The conceptComparer element is added last, so the parameters under test come first
		// inside the root.
		Files.write(file.toPath(), ("<knowledgeBase>" + parameters + "<conceptComparer>GoogleMesure</conceptComparer></knowledgeBase>").getBytes());
		return new KnowledgeBase(file, "localhost", 27017, "knowledge-base-pt");
	}

	private void assertError(String message, String parameters) throws Exception {
		try {
			read(parameters);
			// Reached only when no exception is thrown; the AssertionError from fail is not a
			// KnowledgeBaseException, so it escapes the catch.
			fail();
		} catch (KnowledgeBaseException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void readsTheExampleParameters() {
		KnowledgeBase knowledgeBase = new KnowledgeBase(new File("data/KnowledgeBase.xml"), "localhost", 27017, "knowledge-base-pt");
		assertEquals(0.01, knowledgeBase.getMinSenseProbability(), 0);
		assertEquals(20, knowledgeBase.getMaxContextSize());
		assertEquals(new File("/opt/knowledgebase/disambiguation.model"), knowledgeBase.getConceptDisambiguationModel());
		assertEquals(EnumSet.allOf(LinkDirection.class), knowledgeBase.getLinkDirections());
		assertTrue(knowledgeBase.getConceptComparer() instanceof GoogleMeasure);
	}

	@Test
	public void readsAParameterWrittenAsTheFirstChild() throws Exception {
		// With no leading space, minSenseProbability is the root's first child node, unlike the
		// cases below that start with a space text node.
		assertEquals(0.3, read("<minSenseProbability>0.3</minSenseProbability><linkDirection>IN</linkDirection>").getMinSenseProbability(), 0);
	}

	@Test
	public void reportsParameterErrors() throws Exception {
		// The leading space puts a whitespace text node before the first element.
		assertError("Invalid parameter 'maxContextSize' format.", " <maxContextSize>many</maxContextSize><linkDirection>IN</linkDirection>");
		assertError("Invalid parameter 'linkDirection' format.", " <linkDirection>UP</linkDirection>");
		// With no linkDirection element, the constructor must report that it is missing.
		assertError("You must define the link direction.", " <maxContextSize>5</maxContextSize>");
		try {
			// The file is never created in the temporary folder, so reading it fails.
			new KnowledgeBase(new File(folder.getRoot(), "missing.xml"), "localhost", 27017, "knowledge-base-pt");
			fail();
		} catch (KnowledgeBaseException e) {
			assertEquals("Impossible to read the parameters file.", e.getMessage());
		}
	}
}
