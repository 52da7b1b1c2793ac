/*
 * Holds one FAQ entry as Gson reads it from JSON: title, type, link, question and answer strings,
 * plus a list of child entries, so entries nest into a tree. Each field is bound to the JSON key
 * of the same name and starts as null. equals, hashCode and toString cover the same six fields,
 * and each reaches into children through the List's own methods, so they recurse over the whole
 * subtree.
 */
package it.dea.faq.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Faq
 */
@ApiModel(description = "")
public class Faq  {
  
  @SerializedName("title")
  private String title = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("link")
  private String link = null;

  @SerializedName("question")
  private String question = null;

  @SerializedName("answer")
  private String answer = null;

  /**
   * Stays null when the JSON has no children key, so callers must check for null as well as for an
   * empty list.
   */
  @SerializedName("children")
  private List<Faq> children = null;

  @ApiModelProperty(value = "")
  public String getTitle() {
    return title;
  }

  @ApiModelProperty(value = "")
  public String getType() {
    return type;
  }

  @ApiModelProperty(value = "")
  public String getLink() {
    return link;
  }

  @ApiModelProperty(value = "")
  public String getQuestion() {
    return question;
  }

  @ApiModelProperty(value = "")
  public String getAnswer() {
    return answer;
  }

  @ApiModelProperty(value = "")
  public List<Faq> getChildren() {
    return children;
  }

  public void setTitle(String title) {
    this.title = title;
  }
  public void setType(String type) {
    this.type = type;
  }
  public void setLink(String link) {
    this.link = link;
  }
  public void setQuestion(String question) {
    this.question = question;
  }
  public void setAnswer(String answer) {
    this.answer = answer;
  }
  public void setChildren(List<Faq> children) {
    this.children = children;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof means an instance of a subclass never equals a
    // plain Faq.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Faq faq = (Faq) o;
    // Two nulls count as equal; children are compared with List.equals, which checks each child in
    // order.
    return (this.title == null ? faq.title == null : this.title.equals(faq.title)) &&
        (this.type == null ? faq.type == null : this.type.equals(faq.type)) &&
        (this.link == null ? faq.link == null : this.link.equals(faq.link)) &&
        (this.question == null ? faq.question == null : this.question.equals(faq.question)) &&
        (this.answer == null ? faq.answer == null : this.answer.equals(faq.answer)) &&
        (this.children == null ? faq.children == null : this.children.equals(faq.children));
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields that equals compares, with 0 for a null field, so equal entries
    // always get the same hash.
    int result = 17;
    result = 31 * result + (this.title == null ? 0: this.title.hashCode());
    result = 31 * result + (this.type == null ? 0: this.type.hashCode());
    result = 31 * result + (this.link == null ? 0: this.link.hashCode());
    result = 31 * result + (this.question == null ? 0: this.question.hashCode());
    result = 31 * result + (this.answer == null ? 0: this.answer.hashCode());
    result = 31 * result + (this.children == null ? 0: this.children.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Null fields print as null, and children print through the List's toString, which nests each
    // child's block.
    sb.append("class Faq {\n");
    
    sb.append("  title: ").append(title).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  link: ").append(link).append("\n");
    sb.append("  question: ").append(question).append("\n");
    sb.append("  answer: ").append(answer).append("\n");
    sb.append("  children: ").append(children).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
