package shopping.bean;

/**
 * A pick-up store offered as a delivery choice on the order confirmation screen.
 */
public class Store {

}
