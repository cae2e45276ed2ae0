/*
 * Holds the concept and mention collections together with tuning parameters read from an XML file.
 * The file constructor first points the database connection at the given host, port and database.
 * It then parses the file with external entities disabled and hands the root element to
 * initFromXml. Each child element of the root names one parameter, and its text is that
 * parameter's value. The link directions are gathered into an EnumSet, which is passed to the
 * concept comparer built from the configured measure type.
 */
package br.com.dordalia.knowledgebase;

import br.com.dordalia.knowledgebase.ConceptComparer.ConceptMeasureType;
import br.com.dordalia.knowledgebase.ConceptComparer.LinkDirection;
import br.com.dordalia.knowledgebase.collection.Concepts;
import br.com.dordalia.knowledgebase.collection.Mentions;
import br.com.dordalia.knowledgebase.db.MongoDB;
import br.com.dordalia.knowledgebase.exception.KnowledgeBaseException;

import java.io.File;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class KnowledgeBase {

	/**
	 * Also handed to GoogleMeasure, so id lookups and the concept count use this same collection.
	 */
	private Concepts concepts;
	private Mentions mentions;
	private double minSenseProbability;
	private int maxContextSize;
	private File conceptDisambiguationModel;
	private ConceptComparer conceptComparer;

	private EnumSet<LinkDirection> linkDirections;

	/**
	 * Holds the linkDirection values while parsing; repeated elements build up here and duplicates
	 * collapse.
	 */
	Set<LinkDirection> setLinkDirections = new HashSet<LinkDirection>();

	ConceptMeasureType conceptMeasureType = null;

	/**
	 * Sets no parameters, so linkDirections and conceptComparer stay null; only the file
	 * constructor fills them.
	 */
	public KnowledgeBase() {
		concepts = new Concepts();
		mentions = new Mentions();

	}

	public KnowledgeBase(File file, String host, int port, String dbName) {
		this();
		MongoDB.changeMongoParameters(host, port, dbName);
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities from the parameters file
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			doc.getDocumentElement().normalize();

			initFromXml(doc.getDocumentElement());
		} catch (Exception e) {
			// Parameter-format errors from setValues keep their specific message; any other
			// failure, such as a missing file or bad XML, is reported with the generic message.
			if (e instanceof KnowledgeBaseException) {
				throw (KnowledgeBaseException) e;
			}
			throw new KnowledgeBaseException("Impossible to read the parameters file.");
		}

		// Checked after parsing, once every linkDirection element has been read.
		if (linkDirections.isEmpty()) {
			throw new KnowledgeBaseException("You must define the link direction.");
		}
	}

	/**
	 * Elements without a usable text value are skipped, so their parameters keep their defaults.
	 */
	private void initFromXml(Element xml) throws Exception {
		NodeList children = xml.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node xmlChild = children.item(i);
			if (xmlChild.getNodeType() == Node.ELEMENT_NODE) {
				Element xmlParam = (Element) xmlChild;
				String paramName = xmlParam.getNodeName();
				String paramValue = getParamValue(xmlParam);

				if (paramValue != null)
					setValues(xmlParam, paramName, paramValue);
			}
		}
		// Built only after every element is read, so all linkDirection entries are included before
		// the comparer receives the set.
		linkDirections = EnumSet.noneOf(LinkDirection.class);
		linkDirections.addAll(setLinkDirections);
		conceptComparer = getConceptComparer(conceptMeasureType);
	}

	/**
	 * Unknown element names match the default case and are ignored; a value that cannot be parsed,
	 * such as a non-numeric maxContextSize, becomes a KnowledgeBaseException that names the
	 * parameter.
	 */
	private void setValues(Element xmlParam, String paramName, String paramValue) {
		try {
			switch (resolveParamName(xmlParam.getNodeName())) {
			case minSenseProbability:
				minSenseProbability = Double.valueOf(paramValue);
				break;
			case maxContextSize:
				maxContextSize = Integer.valueOf(paramValue);
				break;
			case conceptComparer:
				conceptMeasureType = ConceptMeasureType.valueOf(paramValue);
				break;
			case conceptDisambiguationModel:
				conceptDisambiguationModel = new File(paramValue);
				break;
			case linkDirection:
				setLinkDirections.add(LinkDirection.valueOf(paramValue));
				break;
			default:
				break;
			}
		} catch (Exception e) {
			throw new KnowledgeBaseException("Invalid parameter '" + paramName + "' format.");
		}
	}

	private ConceptComparer getConceptComparer(ConceptMeasureType type) {
		switch (type) {
		case GoogleMesure:
			return new GoogleMeasure(concepts, linkDirections);
		default:
			return null;
		}
	}

	/**
	 * Only a text node as the first child counts; an empty element, one that starts with a child
	 * element, or one with only whitespace yields null.
	 */
	private String getParamValue(Element xmlParam) {
		Node nodeContent = xmlParam.getChildNodes().item(0);
		if (nodeContent == null)
			return null;
		if (nodeContent.getNodeType() != Node.TEXT_NODE)
			return null;
		String content = nodeContent.getTextContent().trim();
		if (content.length() == 0)
			return null;
		return content;
	}

	/**
	 * Names match the enum constants exactly, case included, after trimming; any other name maps
	 * to unknown.
	 */
	private ParamName resolveParamName(String name) {
		try {
			return ParamName.valueOf(name.trim());
		} catch (Exception e) {
			return ParamName.unknown;
		}
	}

	public final Concepts getConcepts() {
		return concepts;
	}

	public final Mentions getMentions() {
		return mentions;
	}

	public double getMinSenseProbability() {
		return minSenseProbability;
	}

	public int getMaxContextSize() {
		return maxContextSize;
	}

	public File getConceptDisambiguationModel() {
		return conceptDisambiguationModel;
	}

	public ConceptComparer getConceptComparer() {
		return conceptComparer;
	}

	public EnumSet<LinkDirection> getLinkDirections() {
		return linkDirections;
	}

	/**
	 * Constant names double as the XML element names the parameters file must use.
	 */
	private enum ParamName {
		minSenseProbability, maxContextSize, conceptComparer, conceptDisambiguationModel, linkDirection, unknown
	};
}
