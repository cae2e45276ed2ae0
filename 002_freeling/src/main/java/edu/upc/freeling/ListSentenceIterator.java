/*
 * Walks the sentences of a ListSentence through a native iterator that this proxy owns. Callers
 * check hasNext before each next, as the loops in Example and FreelingTest do.
 */
package edu.upc.freeling;

public class ListSentenceIterator {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ListSentenceIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ListSentenceIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees the native iterator once. The list it walks is not freed here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_ListSentenceIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ListSentenceIterator(ListSentence ls) {
    this(freelingJNI.new_ListSentenceIterator(ListSentence.getCPtr(ls), ls), true);
  }

  public boolean hasNext() {
    return freelingJNI.ListSentenceIterator_hasNext(swigCPtr, this);
  }

  public Sentence next() {
    // The sentence is borrowed from the list; deleting it frees nothing.
    return new Sentence(freelingJNI.ListSentenceIterator_next(swigCPtr, this), false);
  }

}
