/*
 * Plain mutable holder of forty-eight int values in four groups of twelve, prefixed t_, y_, p_ and
 * e_ with suffixes one through twelve. Each value is read and written only through its own getter
 * and setter pair, with no checks, no derived values and no links between fields.
 */
package com.yc.jpyy.admin.newbean;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every value at 0
 * and is filled in afterward one setter at a time.
 */
public class TestNumberBean {
	/**
	 * The t_ group. Like the other three groups it has exactly twelve fields, and each is a
	 * primitive int, so a value can never be null and an unset one reads back as 0.
	 */
	private int t_one,t_two,t_three,t_four,t_five,t_six,t_seven,t_eight,t_nine,t_ten,t_elven,t_twelve;
    /**
     * The y_ group uses the same twelve suffixes as the t_ group, so each suffix names one value
     * in each of the four groups.
     */
    private int y_one,y_two,y_three,y_four,y_five,y_six,y_seven,y_eight,y_nine,y_ten,y_elven,y_twelve;
    /**
     * The p_ group, again twelve ints with the same suffixes; nothing in this class sums, compares
     * or otherwise relates it to the other groups.
     */
    private int p_one,p_two,p_three,p_four,p_five,p_six,p_seven,p_eight,p_nine,p_ten,p_elven,p_twelve;
    /**
     * The e_ group closes the set; with the other three it gives forty-eight independent values
     * that share no state and need no call order.
     */
    private int e_one,e_two,e_three,e_four,e_five,e_six,e_seven,e_eight,e_nine,e_ten,e_elven,e_twelve;
	/**
	 * Each getter, in this group and the others, returns the stored field unchanged, so reading
	 * before any setter has run yields 0.
	 */
	public int getT_one() {
		return t_one;
	}
	/**
	 * Each setter stores the argument as given: any int, including negatives or zero, is accepted,
	 * and a later call simply overwrites the earlier value.
	 */
	public void setT_one(int t_one) {
		this.t_one = t_one;
	}
	public int getT_two() {
		return t_two;
	}
	public void setT_two(int t_two) {
		this.t_two = t_two;
	}
	public int getT_three() {
		return t_three;
	}
	public void setT_three(int t_three) {
		this.t_three = t_three;
	}
	public int getT_four() {
		return t_four;
	}
	public void setT_four(int t_four) {
		this.t_four = t_four;
	}
	public int getT_five() {
		return t_five;
	}
	public void setT_five(int t_five) {
		this.t_five = t_five;
	}
	public int getT_six() {
		return t_six;
	}
	public void setT_six(int t_six) {
		this.t_six = t_six;
	}
	public int getT_seven() {
		return t_seven;
	}
	public void setT_seven(int t_seven) {
		this.t_seven = t_seven;
	}
	public int getT_eight() {
		return t_eight;
	}
	public void setT_eight(int t_eight) {
		this.t_eight = t_eight;
	}
	public int getT_nine() {
		return t_nine;
	}
	public void setT_nine(int t_nine) {
		this.t_nine = t_nine;
	}
	public int getT_ten() {
		return t_ten;
	}
	public void setT_ten(int t_ten) {
		this.t_ten = t_ten;
	}
	public int getT_elven() {
		return t_elven;
	}
	public void setT_elven(int t_elven) {
		this.t_elven = t_elven;
	}
	public int getT_twelve() {
		return t_twelve;
	}
	public void setT_twelve(int t_twelve) {
		this.t_twelve = t_twelve;
	}
	/**
	 * Accessors for the y_ group start here; they mirror the t_ pairs above one for one.
	 */
	public int getY_one() {
		return y_one;
	}
	public void setY_one(int y_one) {
		this.y_one = y_one;
	}
	public int getY_two() {
		return y_two;
	}
	public void setY_two(int y_two) {
		this.y_two = y_two;
	}
	public int getY_three() {
		return y_three;
	}
	public void setY_three(int y_three) {
		this.y_three = y_three;
	}
	public int getY_four() {
		return y_four;
	}
	public void setY_four(int y_four) {
		this.y_four = y_four;
	}
	public int getY_five() {
		return y_five;
	}
	public void setY_five(int y_five) {
		this.y_five = y_five;
	}
	public int getY_six() {
		return y_six;
	}
	public void setY_six(int y_six) {
		this.y_six = y_six;
	}
	public int getY_seven() {
		return y_seven;
	}
	public void setY_seven(int y_seven) {
		this.y_seven = y_seven;
	}
	public int getY_eight() {
		return y_eight;
	}
	public void setY_eight(int y_eight) {
		this.y_eight = y_eight;
	}
	public int getY_nine() {
		return y_nine;
	}
	public void setY_nine(int y_nine) {
		this.y_nine = y_nine;
	}
	public int getY_ten() {
		return y_ten;
	}
	public void setY_ten(int y_ten) {
		this.y_ten = y_ten;
	}
	public int getY_elven() {
		return y_elven;
	}
	public void setY_elven(int y_elven) {
		this.y_elven = y_elven;
	}
	public int getY_twelve() {
		return y_twelve;
	}
	public void setY_twelve(int y_twelve) {
		this.y_twelve = y_twelve;
	}
	/**
	 * Accessors for the p_ group, again one getter and one setter per field in suffix order.
	 */
	public int getP_one() {
		return p_one;
	}
	public void setP_one(int p_one) {
		this.p_one = p_one;
	}
	public int getP_two() {
		return p_two;
	}
	public void setP_two(int p_two) {
		this.p_two = p_two;
	}
	public int getP_three() {
		return p_three;
	}
	public void setP_three(int p_three) {
		this.p_three = p_three;
	}
	public int getP_four() {
		return p_four;
	}
	public void setP_four(int p_four) {
		this.p_four = p_four;
	}
	public int getP_five() {
		return p_five;
	}
	public void setP_five(int p_five) {
		this.p_five = p_five;
	}
	public int getP_six() {
		return p_six;
	}
	public void setP_six(int p_six) {
		this.p_six = p_six;
	}
	public int getP_seven() {
		return p_seven;
	}
	public void setP_seven(int p_seven) {
		this.p_seven = p_seven;
	}
	public int getP_eight() {
		return p_eight;
	}
	public void setP_eight(int p_eight) {
		this.p_eight = p_eight;
	}
	public int getP_nine() {
		return p_nine;
	}
	public void setP_nine(int p_nine) {
		this.p_nine = p_nine;
	}
	public int getP_ten() {
		return p_ten;
	}
	public void setP_ten(int p_ten) {
		this.p_ten = p_ten;
	}
	public int getP_elven() {
		return p_elven;
	}
	public void setP_elven(int p_elven) {
		this.p_elven = p_elven;
	}
	public int getP_twelve() {
		return p_twelve;
	}
	public void setP_twelve(int p_twelve) {
		this.p_twelve = p_twelve;
	}
	/**
	 * Accessors for the e_ group, the last of the four, in the same suffix order as the others.
	 */
	public int getE_one() {
		return e_one;
	}
	public void setE_one(int e_one) {
		this.e_one = e_one;
	}
	public int getE_two() {
		return e_two;
	}
	public void setE_two(int e_two) {
		this.e_two = e_two;
	}
	public int getE_three() {
		return e_three;
	}
	public void setE_three(int e_three) {
		this.e_three = e_three;
	}
	public int getE_four() {
		return e_four;
	}
	public void setE_four(int e_four) {
		this.e_four = e_four;
	}
	public int getE_five() {
		return e_five;
	}
	public void setE_five(int e_five) {
		this.e_five = e_five;
	}
	public int getE_six() {
		return e_six;
	}
	public void setE_six(int e_six) {
		this.e_six = e_six;
	}
	public int getE_seven() {
		return e_seven;
	}
	public void setE_seven(int e_seven) {
		this.e_seven = e_seven;
	}
	public int getE_eight() {
		return e_eight;
	}
	public void setE_eight(int e_eight) {
		this.e_eight = e_eight;
	}
	public int getE_nine() {
		return e_nine;
	}
	public void setE_nine(int e_nine) {
		this.e_nine = e_nine;
	}
	public int getE_ten() {
		return e_ten;
	}
	public void setE_ten(int e_ten) {
		this.e_ten = e_ten;
	}
	public int getE_elven() {
		return e_elven;
	}
	public void setE_elven(int e_elven) {
		this.e_elven = e_elven;
	}
	public int getE_twelve() {
		return e_twelve;
	}
	public void setE_twelve(int e_twelve) {
		this.e_twelve = e_twelve;
	}
    
}
