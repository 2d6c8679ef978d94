// Stand-in for the X-API library's DataSetList.
package com.tobesoft.xplatform.data;

import java.util.ArrayList;

public class DataSetList extends ArrayList<DataSet>
{
}
