/*
 * Wraps a native tree node that carries an id, a label, a Word, a head flag and chunk data; each
 * getter and setter forwards to the native object through its stored address. Both public
 * constructors give the wrapper ownership, while getWord returns a non-owning view.
 */
package edu.upc.freeling;

public class Node {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Node(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Node obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Flag cleared first so repeated delete() calls free nothing twice.
        swigCMemOwn = false;
        freelingJNI.delete_Node(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Node() {
    this(freelingJNI.new_Node__SWIG_0(), true);
  }

  public Node(String ch) {
    this(freelingJNI.new_Node__SWIG_1(ch), true);
  }

  public String getNodeId() {
    return freelingJNI.Node_getNodeId(swigCPtr, this);
  }

  public void setNodeId(String n) {
    freelingJNI.Node_setNodeId(swigCPtr, this, n);
  }

  public String getLabel() {
    return freelingJNI.Node_getLabel(swigCPtr, this);
  }

  /**
   * The word belongs to this node; the wrapper never frees it and must not outlive the node.
   */
  public Word getWord() {
    return new Word(freelingJNI.Node_getWord(swigCPtr, this), false);
  }

  public void setLabel(String ch) {
    freelingJNI.Node_setLabel(swigCPtr, this, ch);
  }

  public void setWord(Word w) {
    // Passes the Word's address together with the wrapper itself, which keeps that wrapper
    // reachable, and so not finalized, for the duration of the native call.
    freelingJNI.Node_setWord(swigCPtr, this, Word.getCPtr(w), w);
  }

  public boolean isHead() {
    return freelingJNI.Node_isHead(swigCPtr, this);
  }

  public void setHead(boolean is) {
    freelingJNI.Node_setHead(swigCPtr, this, is);
  }

  public boolean isChunk() {
    return freelingJNI.Node_isChunk(swigCPtr, this);
  }

  public void setChunk(int ppos) {
    freelingJNI.Node_setChunk(swigCPtr, this, ppos);
  }

  public int getChunkOrd() {
    return freelingJNI.Node_getChunkOrd(swigCPtr, this);
  }

}
