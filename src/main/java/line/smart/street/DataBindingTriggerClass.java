package line.smart.street;

/**
 * 占位，无用
 */
public class DataBindingTriggerClass {
}
