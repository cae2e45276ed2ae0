/*
 * Runtime exception with only a message, so throwing code needs no throws clause.
 */
package br.com.dordalia.knowledgebase.exception;

public class RepositoryException extends RuntimeException {

	private static final long serialVersionUID = 5133226112150732033L;

	public RepositoryException(String message) {
		super(message);
	}

}
