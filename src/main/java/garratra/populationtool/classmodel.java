/*
 * Describes one class of the class model: its name, display name, description, parent name, child
 * class names, a link flag and a list of attributes. classmodelLoader fills it through the
 * five-argument constructor and addClassAttribute, and CI reads its attributes to seed its values.
 */
package garratra.populationtool;

import java.util.ArrayList;
import java.util.Collection;

public class classmodel {
	
	        private String className;
	        private String classDisplayName;
			private String classDescription;
			private String parentClass;
			/**
			 * Only the five-argument constructor creates this list; the other two constructors
			 * leave it null. addChildClass and addAllChildClass therefore need an instance built
			 * by the five-argument constructor.
			 */
			private ArrayList<String> childClassName;
		
			/**
			 * classmodelLoader sets this to true when the class's DEFAULT_SHAPE value is link;
			 * otherwise it stays false.
			 */
			private boolean isLink = false;
	        
			public String getParentClass() {
				return parentClass;
			}

			public void setParentClass(String parentClass) {
				this.parentClass = parentClass;
			}

			public boolean getIsLink() {
				return isLink;
			}

			public void setIsLink(boolean isLink) {
				this.isLink = isLink;
			}

		    private ArrayList <attribute> classAttributes;
		
		    public classmodel(String name, String descr){	
		    	this.className = name;
		    	this.classDescription = descr; 
		    	this.classAttributes = new ArrayList();
		    }
		    
		    public classmodel(String name, String descr, String disp, String parent, Collection child){	
		    	this.className = name;
		    	this.classDescription = descr;
		    	this.classDisplayName = disp;
		    	this.parentClass = parent;
		    	this.childClassName = new ArrayList<String>();
		    	// A null child collection leaves the child list empty rather than null.
		    	if(child!=null){
		    	this.addAllChildClass(child);
		    	}
		    	this.classAttributes = new ArrayList();
		    }


			/**
			 * Returns the stored list itself, so a caller's changes show up in this model.
			 */
			public ArrayList getChildClass() {
				return childClassName;
			}
			
			public void addChildClass(String child) {
				this.childClassName.add(child);
			}
			public void addAllChildClass(Collection children) {
				this.childClassName.addAll(children);
			}

			public String getClassDisplayName() {
				return classDisplayName;
			}

			public void setClassDisplayName(String classDisplayName) {
				this.classDisplayName = classDisplayName;
			}

			public classmodel(String name, String descr, ArrayList<attribute> attributes){	
		    	this.className = name;
		    	this.classDescription = descr; 
		    	// The given list is stored as it is, so later addClassAttribute calls also add to
		    	// the caller's list.
		    	this.classAttributes = attributes;
		    }
		    
			public String getClassName() {
				return className;
			}
			public void setClassName(String className) {
				this.className = className;
			}
			public String getClassDescription() {
				return classDescription;
			}
			public ArrayList<attribute> getClassAttributes() {
				return classAttributes;
			}
			public void setClassAttributes(ArrayList<attribute> classAttributes) {
				this.classAttributes = classAttributes;
			}
			public void setClassDescription(String classDescription) {
				this.classDescription = classDescription;
			}
			
			public void addClassAttribute(String name, String type, String value){
				attribute attr = new attribute(name, type, value);
				this.classAttributes.add(attr);
			}
			
}
