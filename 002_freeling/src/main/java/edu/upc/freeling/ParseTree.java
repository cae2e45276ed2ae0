/*
 * Wraps a native parse tree typed as a TreeNode; it starts empty or from a Node.
 */
package edu.upc.freeling;

public class ParseTree extends TreeNode {
  private long swigCPtr;

  protected ParseTree(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast address and this class keeps the original, so each level
    // calls native code with the pointer of its own type.
    super(freelingJNI.ParseTree_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ParseTree obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_ParseTree(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ParseTree() {
    this(freelingJNI.new_ParseTree__SWIG_0(), true);
  }

  public ParseTree(Node n) {
    this(freelingJNI.new_ParseTree__SWIG_1(Node.getCPtr(n), n), true);
  }

}
