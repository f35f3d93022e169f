package jcolumn;

public class OrderContractSingleDescColumn {
}
