package visitors;

/**
 * A node handed to a NodeVisitor together with its id.
 */
public interface Node {
}
