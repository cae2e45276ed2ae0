/*
 * Scores every candidate sense of each phrase with a loaded Weka decider and builds the concept
 * references that the inherited detect pipeline then ranks, relates and turns into senses. The
 * constructor loads the decider from the knowledge base's disambiguation model. findReferences
 * first builds one shared context from the unambiguous phrases, then asks getProbabilityOfSense
 * for the confidence of each sense, passing its prior probability as commonness, its relatedness
 * to that context and the context quality. Scores are cached per mention name, and one
 * ConceptReference per concept id is shared by every phrase that points to it.
 */
package br.com.dordalia.knowledgebase.annotation;

import br.com.dordalia.knowledgebase.KnowledgeBase;
import br.com.dordalia.knowledgebase.RelatednessCache;
import br.com.dordalia.knowledgebase.exception.KnowledgeBaseException;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;
import br.com.dordalia.knowledgebase.model.Sense;
import br.com.dordalia.nlp.analisesintatica.analise.morfologica.AnalisadorMorfologicoFreeling;
import br.com.dordalia.nlp.analisesintatica.analise.morfologica.AnaliseMorfologica;
import br.com.dordalia.nlp.analisesintatica.analise.morfologica.config.ConfiguracaoFreeling;
import br.com.dordalia.nlp.analisesintatica.frase.Frase;
import br.com.dordalia.nlp.analisesintatica.frase.GrupoFrase;
import br.com.dordalia.nlp.analisesintatica.modelo.TextoAnalisado;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weka.core.Instance;
import weka.wrapper.Decider;
import weka.wrapper.DeciderBuilder;

public class MachineLearningItemDesambiguator extends ItemDisambiguation {

	/**
	 * loadDecider builds the decider from this enum, and getProbabilityOfSense sets each constant
	 * as a numeric attribute of the instance it classifies.
	 */
	private enum Attributes {
		commonness, relatedness, contextQuality;
	}

	/**
	 * Set only by loadDecider; the constructor either sets it or throws, so a built instance
	 * always has a decider.
	 */
	Decider<Attributes, Boolean> decider;

	/**
	 * Holds a sense scored for one mention, so later phrases with the same mention name reuse the
	 * score instead of calling the decider again.
	 */
	private class CachedSense implements Comparable<CachedSense> {
		Concept concept;
		double relatednessToContext;
		double disambigConfidence;

		CachedSense(Concept concept, double relatednessToContext,
				double disambigConfidence) {
			this.concept = concept;
			this.relatednessToContext = relatednessToContext;
			this.disambigConfidence = disambigConfidence;
		}

		/**
		 * The comparison is negated so Collections.sort puts the highest confidence first, e.g.
		 * 0.9 before 0.4.
		 */
		@Override
		public int compareTo(CachedSense cachedSense) {
			return -1
					* Double.compare(disambigConfidence,
							cachedSense.disambigConfidence);
		}
	}

	public MachineLearningItemDesambiguator(KnowledgeBase knowledgeBase) {
		super(knowledgeBase);

		// A missing model or a failed load both end in KnowledgeBaseException.
		if (knowledgeBase.getConceptDisambiguationModel() != null) {
			loadDecider(knowledgeBase.getConceptDisambiguationModel());
		} else {
			throw new KnowledgeBaseException("The concept model should be not null.");
		}
	}

	@Override
	protected Map<Frase, List<ConceptReference>> findReferences(
			Map<Frase, Set<Concept>> cachedConcepts,
			Map<String, Mention> cachedMentions,
			RelatednessCache cache) {

		Map<Frase, List<ConceptReference>> frasesChave = new HashMap<Frase, List<ConceptReference>>();

		Map<String, ConceptReference> conceptsReference = new HashMap<String, ConceptReference>();

		// Built once, so every phrase is scored against the same context and the same context
		// quality.
		Context context = getContext(cachedMentions, cachedConcepts, cache);

		//Cache any repeated disambiguation
		Map<String, List<CachedSense>> desambigCache = new HashMap<String, List<CachedSense>>();

		for (Frase frase : cachedConcepts.keySet()) {

			// Every key's text must be in cachedMentions, or mention.getName() below throws
			// NullPointerException.
			Mention mention = cachedMentions.get(frase.getTexto());

			// Keyed by mention name, so phrases that share a mention are scored only once.
			List<CachedSense> validSenses = desambigCache.get(mention
					.getName());

			if (validSenses == null) {

				validSenses = new ArrayList<CachedSense>();

				//Only consider senses until a certain prob. mass
				for (Concept concept : cachedConcepts.get(frase)) {

					// This is a break, not a continue: the first concept under the minimum ends
					// the loop, so the loop takes the set's iteration order as ranking. With a
					// minimum of 0.01 and priors 0.7, 0.2 and 0.005, only the first two are
					// scored.
					if (mention.getPriorProbability(concept) < knowledgeBase
							.getMinSenseProbability()) {
						break;
					}

					// A scoring failure is printed and skips only that concept; the rest are still
					// scored.
					try {

						double relatednessToContext = context
								.getRelatednessTo(concept);
						double priorProbability = mention.getPriorProbability(concept);
						double disambigConfidence = getProbabilityOfSense(
								priorProbability, relatednessToContext,
								context.getQuality());

						validSenses.add(new CachedSense(concept,
								relatednessToContext, disambigConfidence));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Sorted once before caching, so every later phrase with this mention receives its
				// senses best first.
				Collections.sort(validSenses);

				desambigCache.put(mention.getName(), validSenses);
			}

			// Significados
			List<ConceptReference> significados = new ArrayList<ConceptReference>();

			for (CachedSense cachedSense : validSenses) {

				// References are shared across phrases by concept id, so addReference accumulates
				// link probability, confidence and frequency from every phrase with this sense.
				// relatednessToContext is taken from the first phrase that creates the reference.
				ConceptReference topicoWikipedia = conceptsReference
						.get(cachedSense.concept.getId());

				// Se o tópico não existe ainda, o cria...
				if (topicoWikipedia == null) {
					topicoWikipedia = new ConceptReference(cachedSense.concept,
							cachedSense.relatednessToContext);
					conceptsReference.put(cachedSense.concept.getId(),
							topicoWikipedia);
				}

				// Probabilidade desta frase ser uma âncora
				double linkProb = cachedMentions.get(frase.getTexto())
						.getKeyphraseness();

				topicoWikipedia.addReference(linkProb,
						cachedSense.disambigConfidence, frase.getFrequencia());

				significados.add(topicoWikipedia);
			}

			// Phrases with no valid sense get no entry, so getBestReference never calls
			// Collections.max on an empty list.
			if (!significados.isEmpty()) {
				frasesChave.put(frase, significados);
			}
		}
		return frasesChave;
	}

	/**
	 * Method that calculates the probability of a sense.
	 * 
	 * Parameters: Context quality, commonness and relatedness
	 * 
	 * Return: The probability of the sense being correct.
	 */

	public double getProbabilityOfSense(double commonness, double relatedness,
			double contextQuality) throws Exception {

		// The three values fill the attributes of the Attributes enum that the decider was built
		// with.
		Instance instance = decider.getInstanceBuilder()
				.setAttribute(Attributes.commonness, commonness)
				.setAttribute(Attributes.relatedness, relatedness)
				.setAttribute(Attributes.contextQuality, contextQuality)
				.build();

		// Returns the probability the decider gives to the class value true, meaning that the
		// sense is correct.
		return decider.getDecisionDistribution(instance).get(true);
	}

	private void loadDecider(File disambiguationModel) {
		try {
			// The class attribute is boolean and named isCorrectSense, and the enum constants
			// become numeric attributes; loading the model below fills in the trained decider.
			decider = new DeciderBuilder<Attributes, Boolean>(
					"LinkDisambiguator", Attributes.class)
					.setDefaultAttributeTypeNumeric()
					.setClassAttributeTypeBoolean("isCorrectSense")
					.build();

			decider.load(disambiguationModel);
		} catch (Exception e) {
			throw new KnowledgeBaseException("Impossible to load the decider.");
		}
	}

	/**
	 * Test
	 */

	public static void main(String[] args) throws Exception {

		// Creating a FreeLing configuration
		ConfiguracaoFreeling configuracaoFreeling = new ConfiguracaoFreeling(
				"/usr/local/share/freeling", "pt");

		// Morphological analyzer

		AnaliseMorfologica analiseMorfologica = new AnalisadorMorfologicoFreeling(
				configuracaoFreeling);
		
		String text = "Com o objetivo de reunir blogueiros, webmasters, anunciantes, agências, publicitários, afiliados e usuários ligados ao desenvolvimento de projetos comerciais na internet, será realizado nos dias 29 e 30 de novembro de 2013, em Fortaleza, o Afiliados Brasil, congresso brasileiro de profissionais ligados ao desenvolvimento e à rentabilização de sites na internet. Durante o evento, que tem como foco o desenvolvimento de técnicas e táticas para melhorar os rendimentos e vendas de projetos na internet, ocorrerão palestra de nomes do Marketing de Afiliados no Brasil, dentre os quais: Bento Carvalho (iJumper), Tiago Moreira (Escola Dinheiro), Lucas Pereira (Nordeste SEO), Daniel Pereira (Video Marketing), Gustavo Ribeiro (Buscar ID), Mateus Figueira (Segredos do AdSense), Caio Teixeira (Como Ganhar Dinheiro na Internet), Vinicius Barros (Quero Ficar Rico), Renato Campos (Search Guidance), Vinicius Dias Pereira (Checklist SEO) e Marcelo Antunes (UOL Afiliados).Além de exposição com estandes de produtos e serviços relacionados a marketing de afiliados, durante os três dias, novos talentos do ramo também terão espaço para falar da arte da monetização e dos segredos sobre rentabilização por meio de programas de afiliados.";
		
		// Runs the morphological analysis, then detect on the distinct nominal key-phrase groups,
		// and prints each phrase with the name of its chosen concept.
		TextoAnalisado textoAnalisado = analiseMorfologica.analisar(text);
		Set<GrupoFrase> grupos = textoAnalisado.getGruposFrasesChaveNominaisDistintos();
		KnowledgeBase knowledgeBase = new KnowledgeBase(new File("/opt/knowledgebase/KnowledgeBase.xml"), "localhost", 27017, "knowledge-base-pt");
		MachineLearningItemDesambiguator detector = new MachineLearningItemDesambiguator(
				knowledgeBase);
		
        Set<Sense> senses = detector.detect(grupos);
        
        for(Sense sense: senses){
        	System.out.println(sense.getFrase().getTexto() + "( " + sense.getConcept().getName() + ")");
		}
	}
}
