/*
 * Loads a knowledge base from tab-separated CSV files in one directory into the Concepts and
 * Mentions repositories. importDatabase runs fixed steps in order. The category map must exist
 * before concepts are saved, and concepts and mentions must be saved before the relation and link
 * steps, because those steps resolve source ids and mention names to stored ids through the caches
 * that earlier steps return. Related items are passed to the repositories as placeholder objects
 * carrying only a stored id. Rows whose ids or names are not in the caches are skipped, while
 * malformed numbers or unknown source base names throw.
 */
package br.com.dordalia.knowledgebase.util;

import br.com.dordalia.knowledgebase.SourceBase;
import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.collection.Mentions;
import br.com.dordalia.knowledgebase.db.MongoDB;
import br.com.dordalia.knowledgebase.model.Concept;
import br.com.dordalia.knowledgebase.model.Mention;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ImportDatabaseFromCSV {

	private static final String CONCEPTS_FILE = "concepts.csv";
	private static final String CONCEPTS_CATEGORIES_FILE = "article_categories.csv";
	private static final String RELATIONS_FILE = "relations.csv";
	private static final String MENTIONS_FILE = "mentions.csv";
	private static final String CONCEPT_MENTION_FILE = "concept_mention.csv";
	private static final String MENTION_CONCEPT_FILE = "mention_concept.csv";
	
	private Mentions mentionsColl = new Mentions();
	private Concepts conceptsColl = new Concepts();
    /**
     * Maps a source id to its category set. loadConceptsCategoriesMap fills it and importConcepts
     * reads it, so it stays null until the first step runs.
     */
    private Map<Long,Set<String>> conceptsIdCategories;
    
	public void importDatabase(String directoryPath) throws IOException{
		loadConceptsCategoriesMap(directoryPath);
		System.out.println("Category step finalized.");
		Map<String,String> mentionsIdCache = importMentions(directoryPath);
		System.out.println("Mentions step finalized.");
		Map<SourceBase, Map<Long, String>> conceptsIdCache = importConcepts(directoryPath);
		System.out.println("Concepts step finalized.");
		importRelations(directoryPath, conceptsIdCache);
		System.out.println("Relations step finalized.");
		importConceptMention(directoryPath, conceptsIdCache, mentionsIdCache);
		System.out.println("Concepts mention step finalized.");
		importMentionConcept(directoryPath, conceptsIdCache, mentionsIdCache);
		System.out.println("Mentions concept step finalized.");
	}
	
	/**
	 * Reads a source id, a second field that is not used, and a comma-separated category list; for
	 * example, the row 42, x, a,b maps 42 to {a, b}. Rows with fewer than three fields or an empty
	 * list are left out, including rows ending in a tab, since split drops trailing empty fields.
	 * A repeated id keeps the set from its last row.
	 */
	private void loadConceptsCategoriesMap(String directoryPath) throws IOException{
		conceptsIdCategories = new HashMap<>();
        Set<String> categories = new HashSet<>();
		try (BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + CONCEPTS_CATEGORIES_FILE))) {
			while(reader.ready()){
				String line = reader.readLine();
	        	String[] fields = line.split("\t");
	            // Parsed before the length check, so every row, even one that is skipped, needs a
	            // numeric first field.
	            Long conceptFileId = Long.parseLong(fields[0]);
	        	if (fields.length >= 3) {
	        		String categoriesString =  fields[2];
	            	if (!categoriesString.isEmpty()) {
	            		categories = new HashSet<>(Arrays.asList(categoriesString.split(",")));
	            		conceptsIdCategories.put(conceptFileId, categories);
	            	}
				}
			}
		}
	}
	
	private void generateSqlFile( String sFileName, Set<String> categories ) throws IOException{
	        FileWriter writer = new FileWriter(sFileName);
	        String defaultString = "INSERT INTO CATEGORIA_FRASE VALUES";
	        int count = 1;
	        for(String name: categories){
	        	writer.append(defaultString+"("+count+",");
	        	// single quotes are doubled so the SQL literal stays intact
	        	writer.append("\'"+name.replace("'", "''")+"\', null);");
		    	writer.append('\n');
	        	count++;
	        }
	        
	        writer.flush();
	        writer.close();
	}
	
	private void generateSqlConceptCategory(String directoryPath) throws NumberFormatException, IOException{
		Set<String> conceptsCategories = new HashSet<>();
		Set<String> categories = new HashSet<>();
		BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + CONCEPTS_CATEGORIES_FILE));
		
		while(reader.ready()){
			String line = reader.readLine();
        	String[] fields = line.split("\t");
        	if (fields.length >= 3) {
        		String categoriesString =  fields[2];
            	if (!categoriesString.isEmpty()) {
            		categories = new HashSet<>(Arrays.asList(categoriesString.split(",")));
            		for(String category : categories){
            			conceptsCategories.add(category);
            		}
            	}
			}
		}
		reader.close();
		generateSqlFile("/home/jdoe/sqltest.txt", conceptsCategories);
	}
	
	/**
	 * For each row, reads a source id, a name and a source base name, then saves a concept with
	 * the categories found for that id. Builds a per-source-base map from source id to the id the
	 * saved concept reports. Links and mentions start null and are added by later steps.
	 */
	private Map<SourceBase, Map<Long,String>> importConcepts(String directoryPath) throws IOException{
		Map<SourceBase, Map<Long,String>> conceptsIdCache = new HashMap<>(); 
		try (BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + CONCEPTS_FILE))) {

			while(reader.ready()){
	            String[] fields = reader.readLine().split("\t");
	            Long idSourceBase = Long.parseLong(fields[0]);
	            String name = fields[1];
	            // valueOf needs the exact constant name and throws IllegalArgumentException for
	            // any other value.
	            SourceBase sourceBase = SourceBase.valueOf(fields[2]);
	            // Null when the id had no category row; getMainCategory then falls back to its
	            // default.
	            Set<String> categories = conceptsIdCategories.get(idSourceBase); 
	            Concept concept = new Concept(name, idSourceBase, sourceBase, null, null, categories, null);
	            conceptsColl.save(concept);
	            Map<Long,String> idCache = conceptsIdCache.get(sourceBase);
	            if(idCache == null){
	            	idCache = new HashMap<>();
	            	conceptsIdCache.put(sourceBase, idCache);
	            }
	            // A repeated source id in the same base replaces the earlier cached id, so later
	            // steps resolve only to the last saved concept.
	            idCache.put(idSourceBase, concept.getId());
			}
		}
		return conceptsIdCache;
	}
	
	/**
	 * Each row names a concept by source base and id, gives a direction, and lists target ids in
	 * another source base. Resolved targets are added as incoming links for IN and outgoing links
	 * for OUT; any other direction is ignored.
	 */
	private void importRelations(String directoryPath, Map<SourceBase,Map<Long,String>> conceptsIdCache) throws IOException{
		try (BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + RELATIONS_FILE))) {
		
			while(reader.ready()){
	            String[] fields = reader.readLine().split("\t");
	            SourceBase sourceBase = SourceBase.valueOf(fields[0]);
	            Long idSourceBase = Long.parseLong(fields[1]);
	            String direction = fields[2];
	            SourceBase sourceBaseOut = SourceBase.valueOf(fields[3]);
	            // Fifth field is a bracketed list; for example, [12,34] gives "12" and "34", and [] gives
	            // none. The first and last characters are dropped unchecked.
	            String[] idsSourceBaseOut = fields[4].length() > 2 ? fields[4].substring(1,fields[4].length()-1).split(",") : new String[0];
	            // Needs the row's source base to have at least one imported concept. A missing id
	            // within that base only skips the row.
	            String id = conceptsIdCache.get(sourceBase).get(idSourceBase);
	            Set<Concept> conceptRelations = getConceptRelations(sourceBaseOut, idsSourceBaseOut, conceptsIdCache);
	            // A row is written only when the concept and at least one target resolve. For
	            // example, [12,34] with only 12 imported is still written, with just 12.
	            if(id != null && !conceptRelations.isEmpty()){
		            if(direction.equals("IN")){
		            	conceptsColl.addLinksIn(id, conceptRelations);
		            }else if(direction.equals("OUT")){
		            	conceptsColl.addLinksOut(id, conceptRelations);
		            }
	            }
			}
		}
	}
	
	/**
	 * Turns source ids into placeholder concepts that are given only a stored id through setId.
	 * Because concepts compare by getId, repeated ids collapse into one set entry, and ids that
	 * were not imported are dropped.
	 */
	private Set<Concept> getConceptRelations(SourceBase sourceBase, String[] idsSourceBase, Map<SourceBase, Map<Long,String>> sourceBaseCache){
		Set<Concept> conceptRelations = new HashSet<>();
		for (String idSourceBaseStr : idsSourceBase) {
			// Each list entry must be a plain number; parseLong throws on spaces or any other
			// text.
			Long idSourceBase = Long.parseLong(idSourceBaseStr);
			String id = sourceBaseCache.get(sourceBase).get(idSourceBase);
			if(id != null){
				Concept concept = new Concept();
				conceptsColl.setId(concept, id);
				conceptRelations.add(concept);
			}
		}
		return conceptRelations;
	}

	/**
	 * For each row, reads a name, a text document count and a topic document count, and saves one
	 * mention per distinct name; returns a map from name to stored id. A name seen again is
	 * reported on standard output, and its later counts are discarded.
	 */
	private Map<String,String> importMentions(String directoryPath) throws IOException{
		Map<String,String> mentionIdCache = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + MENTIONS_FILE))) {
		
			while(reader.ready()){
				String[] fields = reader.readLine().split("\t");
				String name = fields[0];
				Integer textDocumentCount = Integer.parseInt(fields[1]);
				Integer topicDocumentCount = Integer.parseInt(fields[2]);
				Mention mention = new Mention(name, textDocumentCount, topicDocumentCount, null);
				if (!mentionIdCache.containsKey(name)) {				
					mentionsColl.save(mention);
					mentionIdCache.put(mention.getName(), mention.getId());
				}else{
					System.out.println("Duplicate key: " + name);
				}
			}
		}
		return mentionIdCache;
	}

	/**
	 * For each mention row, adds the concepts it refers to along with their occurrence counts,
	 * resolving the pair ids within the row's source base.
	 */
	private void importMentionConcept(String directoryPath,
			Map<SourceBase, Map<Long, String>> conceptsIdCache, Map<String,String> mentionsIdCache) throws IOException {
		try (BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + MENTION_CONCEPT_FILE))) {
		
			while(reader.ready()){
				String[] fields = reader.readLine().split("\t");
	            String name = fields[0];
	            SourceBase sourceBase = SourceBase.valueOf(fields[1]);
	            // Third field is a bracketed, semicolon-separated list of wrapped pairs. For example,
	            // [(5,3);(7,1)] gives source id 5 with 3 occurrences and 7 with 1, and [] gives none.
	            String[] conceptsStr = fields[2].length() > 2 ? fields[2].substring(1,fields[2].length()-1).split(";") : new String[0];
	            Map<Concept,Integer> concepts = new HashMap<>();
	            for (String conceptStr : conceptsStr) {
	            	// Strips the parentheses around one pair, so (5,3) splits into 5 and 3.
	            	String[] conceptFields = conceptStr.substring(1,conceptStr.length()-1).split(",");
	            	Long idSourceBase = Long.parseLong(conceptFields[0]);
	            	Integer occurrency = Integer.parseInt(conceptFields[1]);
	            	String id = conceptsIdCache.get(sourceBase).get(idSourceBase);
	            	if (id != null) {
	            		Concept concept = new Concept();
	                    conceptsColl.setId(concept, id);
	                    // Keys compare by id, so an id repeated within one row keeps only its last
	                    // count; for example, (5,3);(5,2) leaves 5 with 2.
	                    concepts.put(concept, occurrency);
					}
	            }
	            // An unknown mention name drops the whole row after its pairs are parsed. A known
	            // name is written even when no concept resolved.
	            if(mentionsIdCache.containsKey(name)) {
	            	mentionsColl.addConcepts(mentionsIdCache.get(name), concepts);
	            }
			}
		}
	}

	/**
	 * Each row names a concept by source id and source base, plus a bracketed comma list of
	 * mention names. The mentions found in the name cache are attached to the stored concept.
	 */
	private void importConceptMention(String directoryPath,
			Map<SourceBase, Map<Long, String>> conceptsIdCache, Map<String,String> mentionsIdCache) throws IOException {
		try (BufferedReader reader = new BufferedReader(new FileReader(directoryPath + File.separator + CONCEPT_MENTION_FILE))) {
		
			while(reader.ready()){
				String[] fields = reader.readLine().split("\t");
	            Long idSourceBase = Long.parseLong(fields[0]);
	            SourceBase sourceBase = SourceBase.valueOf(fields[1]);
	            // The field must hold at least its two brackets; for example, [ab,cd] yields ab
	            // and cd.
	            String[] names = fields[2].substring(1,fields[2].length()-1).split(",");
	            Set<Mention> mentions = new HashSet<>();
	            for (String name : names) {
					String id = mentionsIdCache.get(name);
					if (id != null) {
						// Placeholder mention with only its name and stored id; its counts stay
						// null.
						Mention mention = new Mention(name, null, null, null);
						mentionsColl.setId(mention, id);
						mentions.add(mention);
					}
				}
	            String id = conceptsIdCache.get(sourceBase).get(idSourceBase);
	            // Skipped when the concept is unknown or none of the names resolved.
	            if(id != null && !mentions.isEmpty()){
	            	conceptsColl.addMentions(id, mentions);
	            }
			}
		}
	}

	/**
	 * Only IOException is caught and printed. Unchecked errors from parsing or from the
	 * repositories still end the run.
	 */
	public void run(String path) {
		try {
			this.importDatabase(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) throws IOException{
		String host = "localhost";
		int port = 27017;
		String dbName = "knowledge-base-pt";
		String csvConceptsPath = "/opt/knowledgebase/mongodb-concepts/csv_files_pt";
		ImportDatabaseFromCSV databaseFromCSV = new ImportDatabaseFromCSV();
		// Takes effect only for clients not yet opened, since getDB reads these settings only when
		// it first creates one.
		MongoDB.changeMongoParameters(host, port, dbName);
		databaseFromCSV.run(csvConceptsPath);
	}
}
