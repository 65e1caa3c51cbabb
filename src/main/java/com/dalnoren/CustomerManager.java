/*
 * Its main method only creates an instance and then returns.
 */
package com.dalnoren;

 
public class CustomerManager {
    
    public static void main(String[] args) {
        CustomerManager customerManager = new CustomerManager();
    }
}
