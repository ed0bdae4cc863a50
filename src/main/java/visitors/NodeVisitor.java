package visitors;

/**
 * Called once for each visited node with the node's id.
 */
public interface NodeVisitor {
    void visit(Node node, int id);
}
