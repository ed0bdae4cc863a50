package base;

/**
 * Common supertype of the parsers that turn a server reply into a BaseResult.
 */
public abstract class BaseParser {
}
