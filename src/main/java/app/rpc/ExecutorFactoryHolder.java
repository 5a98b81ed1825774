package app.rpc;

/**
 * Marks who may create a DefaultExecutorFactory; it carries no state.
 */
final class ExecutorFactoryHolder {
}
