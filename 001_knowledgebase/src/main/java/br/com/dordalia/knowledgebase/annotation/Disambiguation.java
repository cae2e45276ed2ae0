/*
 * Chooses the set of Sense objects for a collection of GrupoFrase groups to disambiguate.
 */
package br.com.dordalia.knowledgebase.annotation;

import br.com.dordalia.knowledgebase.model.Sense;
import br.com.dordalia.nlp.analisesintatica.frase.GrupoFrase;

import java.util.Collection;
import java.util.Set;

public interface Disambiguation {

	Set<Sense> detect(Collection<GrupoFrase> fraseToDisambiguate);
	
}
