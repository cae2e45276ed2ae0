package br.com.dordalia.knowledgebase.annotation;

import br.com.dordalia.knowledgebase.KnowledgeBase;
import br.com.dordalia.knowledgebase.RelatednessCache;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;
import br.com.dordalia.knowledgebase.model.Sense;
import br.com.dordalia.nlp.analisesintatica.frase.Frase;
import br.com.dordalia.nlp.analisesintatica.frase.GrupoFrase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Disambiguates item, discarding unprobable candidate senses and links the
 * surviving senses in a mutual relatedness network.
 */
public abstract class ItemDisambiguation implements Disambiguation {

	protected KnowledgeBase knowledgeBase;

	// Cache to save time computing relatedness.
	// It saves the relatedness between already used concepts.
	private RelatednessCache relatednessCache;

	// Map where the pairs phrase-senses (or concept references) are saved.
	// It is used to disambiguate and select the best sense for each phrase.
	private Map<Frase, List<ConceptReference>> references;

	// Map where the pairs phrase-sense are saved.
	// In the end of disambiguation process, it carries the chosen
	// senses for each phrase.
	private Map<Frase, ConceptReference> bestReferences;

	// Map where relatednesses are saved.
	// It saves the relatedness between each chosen reference and the
	// other chosen references.
	private Map<ConceptReference, Double> semanticRelatedness;

	// Map where all mentions are saved, in a way of having a cache for quick
	// search.
	private Map<String, Mention> cachedLabels;

	// Set containing all phrases that will be used in the disambiguation
	// process.
	private Set<Frase> frasesCandidatas;

	private Map<Frase, Set<Concept>> cacheSentidos;

	public ItemDisambiguation(KnowledgeBase knowledgeBase) {
		this.knowledgeBase = knowledgeBase;
	}

	/**
	 * Do all disambiguation process.
	 * 
	 * Parameters: Groups of phrases.
	 */

	@Override
	public Set<Sense> detect(Collection<GrupoFrase> grupos) {
		// The order matters: candidate phrases need the mentions, and the concept lookup needs the
		// candidate phrases, so each step feeds the next.
		cachedLabels = getCachedMentions(grupos);
		frasesCandidatas = determinaFrasesCandidatas(grupos, cachedLabels);
		cacheSentidos = getCachedConcepts(frasesCandidatas, cachedLabels);
		return detect(cacheSentidos, cachedLabels);
	}

	public Set<Sense> detect(Map<Frase, Set<Concept>> cacheSentidos,
			 Map<String, Mention> cacheLabels) {

		// A fresh cache on every call keeps relatedness values from one document out of the next,
		// but it also means the RelatednessCache setter is overwritten here.
		relatednessCache = new RelatednessCache(
				knowledgeBase.getConceptComparer());

		references = findReferences(cacheSentidos, cacheLabels,
				relatednessCache);

		bestReferences = getBestReference(references);

		// Relatedness is measured only among the chosen references, each weighed against all the
		// others, so the chosen set must be fixed before this call.
		semanticRelatedness = getSemanticRelatedness(bestReferences.values(),
				relatednessCache);

		// Duplicates are removed only after relatedness is computed, so a reference chosen by
		// several phrases still feeds every phrase's relatedness score; moving this step earlier
		// would change the scores.
		bestReferences = removeRepeated(bestReferences);

		return getSenses(bestReferences, references, semanticRelatedness);
	}

	protected abstract Map<Frase, List<ConceptReference>> findReferences(
			Map<Frase, Set<Concept>> cachedConcepts,
			Map<String, Mention> cachedMentions,
			RelatednessCache cache);

	protected Map<Frase, Set<Concept>> getCachedConcepts(
			Set<Frase> frases, Map<String, Mention> cacheLabels) {

		Map<Frase, Set<Concept>> cachedConcepts = new HashMap<Frase, Set<Concept>>();

		for (Frase frase : frases) {
			cachedConcepts.put(frase, knowledgeBase.getConcepts()
					.getConceptsByMention(cacheLabels
							.get(frase.getTexto())));
		}

		return cachedConcepts;
	}

	/**
	 * Finds in the knowledge base the mentions of all phrases.
	 * 
	 * Parameters: The groups of phrases.
	 * 
	 * Return: Map of phrase texts to their mentions.
	 */

	public Map<String, Mention> getCachedMentions(
			Collection<GrupoFrase> gruposFrase) {

		Map<String, Mention> cachedLabels = new HashMap<String, Mention>();

		// Iterates over the group of phrases getting their mentions and
		// adding them to the map of cache
		for (GrupoFrase grupo : gruposFrase) {
			for (Frase frase : grupo.getFrases()) {
				Mention mention = knowledgeBase.getMentions().getByName(frase
						.getTexto());

				if (mention != null) {
					cachedLabels.put(frase.getTexto(), mention);
				}
			}
		}
		return cachedLabels;
	}

	/**
	 * Gets the best sense for each phrase.
	 * 
	 * Parameters: the pairs phrase-sense.
	 * 
	 * Return: The new map with the phrase with the already chosen sense.
	 */

	protected Map<Frase, ConceptReference> getBestReference(
			Map<Frase, List<ConceptReference>> references) {

		Map<Frase, ConceptReference> phraseReference = new HashMap<Frase, ConceptReference>();

		Comparator<ConceptReference> conceptReferenceComparator = new Comparator<ConceptReference>() {
			@Override
			public int compare(ConceptReference t1,
					ConceptReference t2) {
				return Double.compare(t1.getDisambigConfidence(),
						t2.getDisambigConfidence());
			}
		};

		for (Frase frase : references.keySet()) {

			// Collections.max throws on an empty list, so findReferences must never map a phrase
			// to an empty list; ties go to whichever maximal element the list yields first.
			ConceptReference bestReference = Collections.max(references
					.get(frase), conceptReferenceComparator);

			phraseReference.put(frase, bestReference);

		}
		return phraseReference;
	}

	/**
	 * Selects the chosen senses for each phrase. At this point, the disambiguation process
	 * is already finished.
	 * 
	 * Parameters: The pairs phrase-sense, the senses associated with each phrase and
	 * the computed relatedness.
	 * 
	 * Return: A set contaning the chosen senses.
	 */

	protected Set<Sense> getSenses(
			Map<Frase, ConceptReference> bestReferences,
			Map<Frase, List<ConceptReference>> references,
			Map<ConceptReference, Double> semanticRelatedness) {

		Set<Sense> senses = new HashSet<Sense>();

		int order = 1;

		for (Frase frase : bestReferences.keySet()) {
			ConceptReference bestReference = bestReferences.get(frase);

			Map<Concept, Double> disambigConfidence = new HashMap<Concept, Double>();

			// Keeps the confidence of every candidate concept of the phrase, not only the winner,
			// so the sense carries the whole spread of alternatives.
			for (ConceptReference reference : references.get(frase)) {
				disambigConfidence.put(reference.getConcept(), reference
						.getDisambigConfidence());
			}

			// The order number follows HashMap iteration, not text position, so it only tells
			// senses apart; unboxing throws if the best reference is missing from the relatedness
			// map.
			Sense sense = new Sense(order++, frase, bestReference.getConcept(),
					semanticRelatedness.get(bestReference),
					disambigConfidence);

			senses.add(sense);
		}
		return senses;
	}

	/**
	 * Selects the groups whose main phrase has a known mention. Groups whose
	 * main phrase has no mention and is not a named entity are split by
	 * removing the main phrase, and the resulting groups are checked again.
	 * 
	 * Parameters: The already existing groups, extracted from the text being 
	 * analyzed, and the cached mentions.
	 * 
	 * Return: Set containing the selected groups.
	 */

	protected Set<GrupoFrase> extraictGroups(
			Collection<GrupoFrase> gruposFrase,
			Map<String, Mention> cachedMentions) {

		// A TreeSet needs GrupoFrase to be comparable, and groups that compare equal are merged
		// into one.
		Set<GrupoFrase> gruposSet = new TreeSet<GrupoFrase>();

		for (GrupoFrase grupo : gruposFrase) {
			Mention mention = cachedMentions.get(grupo.getFrasePai()
					.getTexto());

			if (mention != null) {
				gruposSet.add(grupo);
			} else if (!grupo.getFrasePai().ehEntidadeNomeada()) {
				List<GrupoFrase> grupos = grupo.removerFrasePai();
				if (!grupos.isEmpty()) {
					gruposSet.addAll(extraictGroups(grupos, cachedMentions));
				}
			}
		}
		return gruposSet;
	}

	/**
	 * Get the main phrases of the selected groups, unordered without repetitions.
	 *  
	 * Parameters: The already existing groups, extracted from the text being
	 * analyzed.
	 * 
	 * Return: Set containing the candidate phrases.
	 */

	public Set<Frase> determinaFrasesCandidatas(
			Collection<GrupoFrase> gruposFrase,
			Map<String, Mention> cachedMentions) {

		Set<GrupoFrase> conjuntoGrupos = extraictGroups(gruposFrase,
				cachedMentions);

		Set<Frase> frases = new HashSet<Frase>();

		for (GrupoFrase grupo : conjuntoGrupos) {
			frases.add(grupo.getFrasePai());
		}
		return frases;
	}

	/**
	 * Keeps the groups whose main phrase has senses, removing from them the
	 * child phrases without senses. Groups whose main phrase has no senses
	 * are split by removing the main phrase, and the resulting groups are
	 * checked again.
	 * 
	 * Parameters: The groups of phrases and the phrases with their senses.
	 * 
	 * Return: Set containing the remaining groups.
	 */

	protected Set<GrupoFrase> removerGruposDesconectados(
			Collection<GrupoFrase> grupos,
			Map<Frase, List<ConceptReference>> mapaFrases) {

		Set<GrupoFrase> rGrupos = new TreeSet<GrupoFrase>();

		for (GrupoFrase grupo : grupos) {

			if (mapaFrases.containsKey(grupo.getFrasePai())) {

				List<Frase> filhasDesconectada = new ArrayList<Frase>();

				for (Frase filha : grupo.getFrasesFilhas()) {
					if (!mapaFrases.containsKey(filha)) {
						filhasDesconectada.add(filha);
					}
				}

				for (Frase filha : filhasDesconectada) {
					grupo.removerFrase(filha);
				}

				rGrupos.add(grupo);
			} else {
				rGrupos.addAll(removerGruposDesconectados(grupo
						.removerFrasePai(), mapaFrases));
			}
		}
		return rGrupos;
	}

	/**
	 * Removes repeated disambiguated phrases, keeping for each reference the
	 * phrase with the earliest first occurrence.
	 * 
	 * Parameters: Mapa de frases com seus respectivos tópicos/significados/entidades.
	 * 
	 * Recebe: Mapa de frases das quais não estejam repetidas.
	 */

	protected Map<Frase, ConceptReference> removeRepeated(
			Map<Frase, ConceptReference> mapaFrases) {

		Map<ConceptReference, Frase> mapaTopicos = new HashMap<ConceptReference, Frase>();

		for (Frase frase : mapaFrases.keySet()) {
			ConceptReference topico = mapaFrases.get(frase);
			if (!mapaTopicos.containsKey(topico)) {
				mapaTopicos.put(topico, frase);
			} else {
				Frase fraseRepetida = mapaTopicos.get(topico);
				// With equal first occurrences, the phrase met first in map iteration is kept, so
				// the winner between them depends on hash order.
				if (frase.getPrimeiraOcorrencia() < fraseRepetida
						.getPrimeiraOcorrencia()) {
					mapaTopicos.put(topico, frase);
				}
			}
		}

		Map<Frase, ConceptReference> frases = new HashMap<Frase, ConceptReference>();

		// The map is rebuilt from the reference side, so each reference keeps exactly one phrase
		// and every other phrase that chose it is dropped.
		for (ConceptReference topico : mapaTopicos.keySet()) {
			frases.put(mapaTopicos.get(topico), topico);
		}

		return frases;
	}

	/**
	 * The weight of a concept is given by the average probability of its
	 * phrases being a link times its frequency.
	 * 
	 * Parameters: Conjunto de tópicos que estão no contexto e devem ser devidamente computados.
	 * 
	 * Return: uma coleção de pesos de tópicos.
	 */
	
	private Map<Concept, Double> getWeightedConcepts(
			Collection<ConceptReference> references) {

		Map<Concept, Double> weightedConcepts = new HashMap<Concept, Double>();

		for (ConceptReference reference : references) {
			// Weight example: link probability 0.4 on a reference found 3 times gives 1.2; a
			// reference chosen by several phrases overwrites the same concept entry with its
			// latest totals.
			double weight = reference.getAverageLinkProbability()
					* reference.getFrequency();
			weightedConcepts.put(reference.getConcept(), weight);
		}

		return weightedConcepts;
	}

	/**
	 * The semantic relatedness of a reference is the average of its
	 * relatedness to each weighted concept, weighted by the concept weights.
	 * 
	 * Parameters: referência de tópicos do texto, o peso do tópico e o cache de relatividade.
	 * 
	 * Return: Valor de relatividade entre os tópicos.
	 */

	private double getSemanticRelatedness(ConceptReference reference,
			Map<Concept, Double> weightedConcepts, RelatednessCache cache) {


		double totalWeight = 0;
		double totalRelatednessWeight = 0;

		for (Concept concept : weightedConcepts.keySet()) {
			totalWeight += weightedConcepts.get(concept);
			double relatednessWeight = weightedConcepts.get(concept)
					* cache.getRelatedness(concept, reference.getConcept());
			totalRelatednessWeight += relatednessWeight;
		}

		// A reference's own concept counts among the weighted concepts, so a single chosen
		// reference is scored only against itself; a total weight of zero yields 0 instead of NaN.
		return (totalWeight > 0) ? totalRelatednessWeight / totalWeight : 0;
	}

	/**
	 * Calcula a medida de pertinencia de cada relacao
	 * 
	 * Parameters: Referencias, que contém seus respectivos pesos, e o cache.
	 * 
	 * Return: Conjunto de relacoes mapeada.
	 */

	private Map<ConceptReference, Double> getSemanticRelatedness(
			Collection<ConceptReference> references,
			RelatednessCache cache) {

		Map<ConceptReference, Double> relatedness = new HashMap<ConceptReference, Double>();

		Map<Concept, Double> weightedConcepts = getWeightedConcepts(references);

		for (ConceptReference reference : references) {
			relatedness.put(reference, getSemanticRelatedness(reference,
					weightedConcepts, cache));
		}
		return relatedness;
	}

	/**
	 * O primeiro tópico é o sentido do contexto se for o único ou se a sua
	 * probabilidade a priori for maior que 1 menos a probabilidade mínima de sentido.
	 * 
	 * Parameters: Conjunto de tópicos de uma frase e a sua menção correspondente.
	 * 
	 * Return: O sentido deste contexto, ou null.
	 */

	private Concept getContextSense(Set<Concept> concepts,
			Mention mention) {

		if (concepts.size() > 0) {
			Concept concept = concepts.iterator().next();
			// The first concept counts as unambiguous only when the concept set is ordered by
			// prior probability; with a minimum probability of 0.05 the prior must be above 0.95.
			if (concepts.size() == 1
					|| mention.getPriorProbability(concept) > 1 - knowledgeBase
							.getMinSenseProbability()) {
				return concept;
			}
		}
		return null;
	}

	/**
	 * Gets the context of a phrase.
	 * 
	 * Parameters: Map of mentions, the same previously get but from the original text, nonambiguous
	 * mentions (already linked) and the cache.
	 * 
	 * Recebe: um objeto contexto.
	 */

	protected Context getContext(
			Map<String, Mention> cacheLabels,
			Map<Frase, Set<Concept>> cachedConcepts,
			RelatednessCache cache) {

		// Map that is going to have the uniq mentions
		Map<Mention, Concept> contextMentions = new HashMap<Mention, Concept>();

		// Para todas as frases candidatas...
		for (Frase frase : cachedConcepts.keySet()) {

			// Tópicos/significados/entidades relacionados a esta frase
			Set<Concept> concepts = cachedConcepts.get(frase);

			// Mentions relacionadas a esta frase
			Mention mention = cacheLabels.get(frase.getTexto());

			// objeto sentido do contexto
			Concept contextSense = getContextSense(concepts, mention);

			// Phrases with no clear sense are left out, so an ambiguous text can give an empty
			// context.
			if (contextSense != null) {
				// Associate the mention to its sense and add this pair to the map
				// of contextual mentions
				contextMentions.put(mention, contextSense);
			}
		}

		return new Context(contextMentions, cache,
				knowledgeBase.getMaxContextSize());
	}


	public KnowledgeBase getKnowledgeBase() {
		return knowledgeBase;
	}

	public void setKnowledgeBase(KnowledgeBase knowledgeBase) {
		this.knowledgeBase = knowledgeBase;
	}

	public RelatednessCache getRelatednessCache() {
		return relatednessCache;
	}

	public void setRelatednessCache(RelatednessCache relatednessCache) {
		this.relatednessCache = relatednessCache;
	}

	public Map<Frase, List<ConceptReference>> getReferences() {
		return references;
	}

	public void setReferences(
			Map<Frase, List<ConceptReference>> references) {
		this.references = references;
	}

	public Map<Frase, ConceptReference> getBestReferences() {
		return bestReferences;
	}

	public void setBestReferences(
			Map<Frase, ConceptReference> bestReferences) {
		this.bestReferences = bestReferences;
	}

	public Map<ConceptReference, Double> getSemanticRelatedness() {
		return semanticRelatedness;
	}

	public void setSemanticRelatedness(
			Map<ConceptReference, Double> semanticRelatedness) {
		this.semanticRelatedness = semanticRelatedness;
	}

	public Map<String, Mention> getCachedLabels() {
		return cachedLabels;
	}

	public void setCachedLabels(Map<String, Mention> cachedLabels) {
		this.cachedLabels = cachedLabels;
	}

	public Set<Frase> getFrasesCandidatas() {
		return frasesCandidatas;
	}

	public void setFrasesCandidatas(Set<Frase> frasesCandidatas) {
		this.frasesCandidatas = frasesCandidatas;
	}

	public Map<Frase, Set<Concept>> getCacheSentidos() {
		return cacheSentidos;
	}

	public void setCacheSentidos(Map<Frase, Set<Concept>> cacheSentidos) {
		this.cacheSentidos = cacheSentidos;
	}
}
