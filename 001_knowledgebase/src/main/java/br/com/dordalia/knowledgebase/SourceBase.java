package br.com.dordalia.knowledgebase;

/**
 * Kinds of source a knowledge base entry can come from.
 */
public enum SourceBase {
	ENTITY_BASE, TOPIC_BASE, WIKIPEDIA, OTHER
}
