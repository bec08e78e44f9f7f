/*
 * Holds one registration count per month of a year in twelve int fields, each with a plain getter
 * and setter; nothing is derived, summed or checked here.
 */
package com.yc.jpyy.admin.newbean;

/**
 * 报名人数：一年十二个月每月的人数（elven 即十一月）
 */
public class RegistrationNumberBean {
	/**
	 * The fields run in month order from one to twelve; a month that is never set reads 0, the int
	 * default, and any value, negative included, is stored as given.
	 */
	private int one,two,three,four,five,six,seven,eight,nine,ten,elven,twelve;
	public int getOne() {
		return one;
	}
	public void setOne(int one) {
		this.one = one;
	}
	public int getTwo() {
		return two;
	}
	public void setTwo(int two) {
		this.two = two;
	}
	public int getThree() {
		return three;
	}
	public void setThree(int three) {
		this.three = three;
	}
	public int getFour() {
		return four;
	}
	public void setFour(int four) {
		this.four = four;
	}
	public int getFive() {
		return five;
	}
	public void setFive(int five) {
		this.five = five;
	}
	public int getSix() {
		return six;
	}
	public void setSix(int six) {
		this.six = six;
	}
	public int getSeven() {
		return seven;
	}
	public void setSeven(int seven) {
		this.seven = seven;
	}
	public int getEight() {
		return eight;
	}
	public void setEight(int eight) {
		this.eight = eight;
	}
	public int getNine() {
		return nine;
	}
	public void setNine(int nine) {
		this.nine = nine;
	}
	public int getTen() {
		return ten;
	}
	public void setTen(int ten) {
		this.ten = ten;
	}
	/**
	 * The getter and setter keep the field's spelling, so the November count is read with getElven
	 * and written with setElven.
	 */
	public int getElven() {
		return elven;
	}
	public void setElven(int elven) {
		this.elven = elven;
	}
	public int getTwelve() {
		return twelve;
	}
	public void setTwelve(int twelve) {
		this.twelve = twelve;
	}
}
