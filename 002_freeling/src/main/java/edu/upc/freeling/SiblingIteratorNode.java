/*
 * Wraps a native sibling iterator over parse tree nodes, built on GenericIteratorNode through an
 * upcast handle. Its constructors give an empty, copied or tree-positioned iterator, each owned.
 * Stepping without an argument yields non-owning wrappers, and the int overloads yield owned ones.
 */
package edu.upc.freeling;

public class SiblingIteratorNode extends GenericIteratorNode {
  private long swigCPtr;
  
  protected SiblingIteratorNode(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast handle and the same ownership flag, while swigCPtr keeps the
    // handle used by this class's calls.
    super(freelingJNI.SiblingIteratorNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SiblingIteratorNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The shared owner flag is cleared before the native free, and super.delete() then runs on the
   * base part.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_SiblingIteratorNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public SiblingIteratorNode() {
    this(freelingJNI.new_SiblingIteratorNode__SWIG_0(), true);
  }
  
  public SiblingIteratorNode(SiblingIteratorNode arg0) {
    this(freelingJNI.new_SiblingIteratorNode__SWIG_1(SiblingIteratorNode.getCPtr(arg0), arg0), true);
  }
  
  public SiblingIteratorNode(TreeNode arg0) {
    // Builds an owned iterator from a TreeNode handle, where a null TreeNode becomes handle 0.
    this(freelingJNI.new_SiblingIteratorNode__SWIG_2(TreeNode.getCPtr(arg0), arg0), true);
  }
  
  public SiblingIteratorNode operator_increment() {
    // A non-owning wrapper, so deleting the result leaves the native iterator alone.
    return new SiblingIteratorNode(freelingJNI.SiblingIteratorNode_operator_increment__SWIG_0(swigCPtr, this), false);
  }
  
  public SiblingIteratorNode operator_decrement() {
    return new SiblingIteratorNode(freelingJNI.SiblingIteratorNode_operator_decrement__SWIG_0(swigCPtr, this), false);
  }
  
  public SiblingIteratorNode operator_increment(int arg0) {
    // The returned iterator is owned and must be released on its own.
    return new SiblingIteratorNode(freelingJNI.SiblingIteratorNode_operator_increment__SWIG_1(swigCPtr, this, arg0), true);
  }
  
  public SiblingIteratorNode operator_decrement(int arg0) {
    return new SiblingIteratorNode(freelingJNI.SiblingIteratorNode_operator_decrement__SWIG_1(swigCPtr, this, arg0), true);
  }
  
}
