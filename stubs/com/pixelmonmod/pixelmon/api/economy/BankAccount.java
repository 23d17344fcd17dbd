// Stand-in, not Pixelmon's own class: only what this project calls.
package com.pixelmonmod.pixelmon.api.economy;

import java.math.BigDecimal;

public class BankAccount {
    private BigDecimal balance = BigDecimal.ZERO;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
