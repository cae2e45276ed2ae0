package br.com.dordalia.knowledgebase;

import br.com.dordalia.knowledgebase.db.MongoDB;
import br.com.dordalia.knowledgebase.util.ImportDatabaseFromCSV;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import weka.classifiers.functions.Logistic;
import weka.core.Instances;
import weka.core.SerializationHelper;
import weka.core.converters.ConverterUtils.DataSource;

/**
 * Starts the in-memory MongoDB stand-in once for all tests, on a free port, and imports the sample
 * export into it.
 */
public class TestDatabase {

	public static final String NAME = "knowledge-base-pt";
	private static InetSocketAddress address;

	/**
	 * The server starts and the sample is imported only once per JVM. The import tests count on
	 * exactly 15 concepts and one "internet" mention.
	 */
	public static synchronized InetSocketAddress start() throws Exception {
		if (address == null) {
			address = new MongoServer(new MemoryBackend()).bind();
			// Must come before the import so that the import writes to this server.
			MongoDB.changeMongoParameters(address.getHostString(), address.getPort(), NAME);
			new ImportDatabaseFromCSV().importDatabase("data/csv_files_pt");
		}
		return address;
	}

	/**
	 * A knowledge base on the test database with the example parameters, the model trained from
	 * the shipped training set.
	 */
	public static KnowledgeBase knowledgeBase(File folder) throws Exception {
		Instances data = DataSource.read("data/disambiguation.arff");
		// The last attribute is the class.
		data.setClassIndex(data.numAttributes() - 1);
		Logistic classifier = new Logistic();
		classifier.buildClassifier(data);
		File model = new File(folder, "disambiguation.model");
		SerializationHelper.write(model.getPath(), classifier);
		File parameters = new File(folder, "KnowledgeBase.xml");
		String xml = new String(Files.readAllBytes(new File("data/KnowledgeBase.xml").toPath()), "UTF-8");
		// The example file must hold this model path literally, or the trained model is not used.
		Files.write(parameters.toPath(), xml.replace("/opt/knowledgebase/disambiguation.model", model.getPath()).getBytes("UTF-8"));
		start();
		return new KnowledgeBase(parameters, address.getHostString(), address.getPort(), NAME);
	}
}
