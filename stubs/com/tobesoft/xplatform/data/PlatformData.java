// Stand-in for the X-API library's PlatformData: the variables and datasets of one message.
package com.tobesoft.xplatform.data;

public class PlatformData
{
    private VariableList variableList = new VariableList();
    private DataSetList dataSetList = new DataSetList();

    public VariableList getVariableList()
    {
        return variableList;
    }

    public DataSetList getDataSetList()
    {
        return dataSetList;
    }

    public void setVariableList(VariableList list)
    {
        variableList = list;
    }

    public void setDataSetList(DataSetList list)
    {
        dataSetList = list;
    }
}
